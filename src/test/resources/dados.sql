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
