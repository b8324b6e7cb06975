package br.com.solrofen;

import static org.junit.Assert.assertTrue;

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
}
