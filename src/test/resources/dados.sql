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

-- Minutas
INSERT INTO tipatos VALUES (1, 'Escritura Pública', 1, '2020-01-01'), (2, 'Procuração', 1, '2020-01-01');
INSERT INTO natureza VALUES (1, 1, 'Compra e Venda', '2020-01-01', '2020-01-01', 1),
                            (2, 1, 'Doação', '2020-01-01', '2020-01-01', 1),
                            (1, 2, 'Procuração Ad Judicia', '2020-01-01', '2020-01-01', 1);
INSERT INTO web.papel VALUES (1, 'Outorgante'), (2, 'Outorgado');
INSERT INTO web.papel_natureza VALUES (1, 1, 1), (2, 1, 1);
-- minutas 1 e 2 com o arquivo enviado pelo cartório (aguardando aprovação); 3 ainda aberta
INSERT INTO web.documento VALUES (1, 1, 1, 'Venda do lote 10'), (2, 1, 2, 'Doação do lote 11'), (3, 1, 1, 'Venda do lote 12');
INSERT INTO web.documento_participantes VALUES (1, 2, 1), (2, 2, 1), (3, 2, 1);
INSERT INTO web.solicitacaoservico VALUES (1, 1, 1, 1, NULL, '2026-01-10 10:00'), (2, 1, 2, 1, NULL, '2026-01-11 10:00'),
                                          (3, 1, 3, 1, NULL, '2026-01-12 10:00');
INSERT INTO web.entregasolicitacao VALUES (1, 2, NULL, NULL, NULL, NULL, NULL, NULL), (2, 2, NULL, NULL, NULL, NULL, NULL, NULL),
                                          (3, 1, NULL, NULL, NULL, NULL, NULL, 'maria@example.com');
INSERT INTO web.detalheservico VALUES (1, 1, 1, 'Solicitação de Minuta', '2026-01-10 10:00', 150, NULL),
                                      (2, 1, 3, 'Envio de arquivo da minuta para download.', '2026-01-12 10:00', 0, NULL),
                                      (1, 2, 1, 'Solicitação de Minuta', '2026-01-11 10:00', 150, NULL),
                                      (2, 2, 3, 'Envio de arquivo da minuta para download.', '2026-01-12 11:00', 0, NULL),
                                      (1, 3, 1, 'Solicitação de Minuta', '2026-01-12 10:00', 150, NULL);
INSERT INTO web.documentoarquivo (doc_codigo, doc_arquivo, doc_nome_arquivo, doc_data_envio)
VALUES (1, convert_to('MINUTA DA VENDA DO LOTE 10', 'UTF8'), '', '2026-01-12 10:00'),
       (2, convert_to('MINUTA DA DOACAO DO LOTE 11', 'UTF8'), '', '2026-01-12 11:00');
INSERT INTO web.detalhepagamento VALUES (1, 1, 'Pagamento', '2026-01-13 09:00', 100);
-- minuta 4: aberta, para o back office
INSERT INTO web.documento VALUES (4, 1, 1, 'Venda do lote 20');
INSERT INTO web.documento_participantes VALUES (4, 2, 1);
INSERT INTO web.solicitacaoservico VALUES (4, 1, 4, 1, NULL, '2026-02-01 10:00');
INSERT INTO web.entregasolicitacao VALUES (4, 2, NULL, NULL, NULL, NULL, NULL, NULL);
INSERT INTO web.detalheservico VALUES (1, 4, 1, 'Solicitação de Minuta', '2026-02-01 10:00', 150, NULL);

-- Certidões: ato lavrado no livro 12, folhas 145 (texto em Word 97, ato.doc)
INSERT INTO atoslav (atos_codigo, atos_tipato, atos_livnro, atos_flsnro, atos_datlavratura, atos_natureza)
VALUES (1, 1, '12', '145', '2019-05-20', 1);
INSERT INTO outorgante VALUES (2, 1);
INSERT INTO outorgado VALUES (1, 1);
\set ato_doc `base64 -w0 src/test/resources/ato.doc`
INSERT INTO atoslav_docs VALUES (1, decode(:'ato_doc', 'base64'));
