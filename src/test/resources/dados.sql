-- Dados dos testes (carregados por ./notarium.sh test sobre sql/schema.sql)
INSERT INTO uf VALUES (16, 'Paraná', 'PR');
INSERT INTO localidades VALUES (7701, 'Ponta Grossa');
INSERT INTO bairros VALUES (31, 'Centro', '7701', 'Centro', 16);
INSERT INTO tipos_de_logradouros VALUES ('R', 1, 'Rua', 'R.');
INSERT INTO cep VALUES (501, 'Coronel Dulcídio', 84010280, 31, 16, 'R', 7701);

INSERT INTO pessoa (pes_codigo, pes_nome, pes_cpf, pes_rg, pes_end_cep, pes_telefone1, pes_fic, pes_atoslav, pes_login, pes_senha, pes_status)
VALUES (1, 'MARIA CLIENTE', '11122233344', '1234567', '84010280', '4232220000', false, false, 'maria', 'segredo', 1),
       (2, 'JOAO ASSINANTE', '55566677788', '7654321', '84010280', '4232221111', true, false, 'joao', 'joao123', 1),
       (3, 'JOANA SEM FICHA', '99988877766', '1111111', '84010280', '4232223333', false, false, 'joana', 'joana123', 1);
INSERT INTO pessoa (pes_codigo, pes_nome, pes_cpf, pes_rg, pes_end_cep, pes_telefone1, pes_fic, pes_atoslav, pes_login, pes_senha)
VALUES (4, 'PEDRO CADASTRO', '12312312300', '2222222', '84010280', '4232224444', false, false, 'pedro', 'pedro123');

INSERT INTO localidades VALUES (7702, 'Castro');
INSERT INTO cartorio (crt_codigo, crt_nome, crt_telefone, ceploc_codigo) VALUES
    (1, '1º TABELIONATO DE NOTAS', '4232225555', 7701),
    (2, 'SERVIÇO NOTARIAL DE CASTRO', '4232336666', 7702);
INSERT INTO sin_pub (sinpub_codigo, sinpub_nome, crt_codigo, sinpub_funcao, sinpub_status) VALUES
    (1, 'ANTONIO TABELIAO', 1, 1, 1),
    (2, 'BEATRIZ ESCREVENTE', 1, 3, 1),
    (3, 'CARLOS TABELIAO', 2, 1, 1);
