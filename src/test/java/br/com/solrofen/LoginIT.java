/*
 * Checks login through pessoa.acao: a successful login, empty and wrong credentials, and the
 * session cookie sent on login. It also checks that a spread of actions, including failing ones,
 * leaves the database connection count where it started.
 */
package br.com.solrofen;

import static br.com.solrofen.Navegador.consultar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.URI;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.junit.Test;

public class LoginIT {

    @Test
    public void clienteEntraEVeOMenu() throws Exception {
        String pagina = new Navegador().post("pessoa.acao", "acao", "login", "login", "maria", "senha", "segredo");
        assertTrue(pagina, pagina.contains("Bem-vindo(a), MARIA CLIENTE"));
        assertTrue(pagina, pagina.contains("menu.acao?acao=minutas"));
    }

    @Test
    public void loginVazioVoltaAoFormulario() throws Exception {
        String pagina = new Navegador().post("pessoa.acao", "acao", "login", "login", "", "senha", "");
        assertTrue(pagina, pagina.contains("(*) Login Não Informado/Inválido!"));
        assertTrue(pagina, pagina.contains("name=\"senha\""));
    }

    @Test
    public void senhaErradaNaoEntra() throws Exception {
        String pagina = new Navegador().post("pessoa.acao", "acao", "login", "login", "maria", "senha", "outra");
        assertTrue(pagina, pagina.contains("(*) Login ou Senha Inválidos!"));
    }

    @Test
    public void loginRenovaASessao() throws Exception {
        Navegador nav = new Navegador();
        nav.get("login.jsp");
        HttpResponse<byte[]> resposta = nav.pedir(HttpRequest.newBuilder(URI.create(Navegador.BASE + "pessoa.acao"))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString("acao=login&login=maria&senha=segredo")));
        // login.jsp is fetched first so that a session can exist before login; the login response
        // must still send a JSESSIONID cookie.
        assertTrue(resposta.headers().toString(), resposta.headers().firstValue("Set-Cookie").orElse("").startsWith("JSESSIONID="));
    }

    /** Cada ato fecha a conexão que abriu, com ou sem erro. */
    @Test
    public void osAtosFechamSuasConexoes() throws Exception {
        // Counts the server connections open to the cartesquema database; only the before and
        // after values are compared.
        String sql = "SELECT count(*) FROM pg_stat_activity WHERE datname = 'cartesquema'";
        String antes = consultar(sql);
        Navegador maria = Navegador.logado("maria", "segredo");
        // The calls below mix successful acts with several that are expected to fail, such as a
        // wrong password, a bogus validation code and a non-numeric payment.
        new Navegador().post("pessoa.acao", "acao", "login", "login", "maria", "senha", "outra");
        maria.post("pessoa.acao", "acao", "salvar", "pescodigo", "1", "senhaatual", "", "nsenha1", "", "nsenha2", "",
                "cep", "84010-280", "complemento", "10", "fone1", "", "fone2", "", "loccodigo", "", "ufcodigo", "");
        maria.get("minuta.acao?acao=detalharminuta&solser=2");
        maria.get("minuta.acao?acao=novaminuta");
        maria.post("participante.acao", "acao", "addpessoa", "codpessoa", "2", "codpapel", "1");
        maria.get("certidao.acao?acao=certidaopgto&atoslav=1");
        maria.post("certidao.acao", "acao", "validarcert", "p1", "1", "p2", "A", "p3", "B", "p4", "1");
        maria.get("certidao.acao?acao=download&solser=1");
        new Navegador().post("bbox.acao", "acao", "efetuarpagamentominuta", "solser", "4", "valor", "cem");
        // Connections may close after the response is sent, so the count is polled for up to about
        // five seconds before the final check.
        for (int tentativa = 0; tentativa < 50 && !antes.equals(consultar(sql)); tentativa++) {
            Thread.sleep(100);
        }
        assertEquals(antes, consultar(sql));
    }
}
