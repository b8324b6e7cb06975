-- Tabelas do cartório (public) e do atendimento pela web (web), no banco cartesquema.
CREATE SCHEMA web;

CREATE TABLE uf (
    uf_codigo integer PRIMARY KEY,
    uf_descricao varchar(60),
    uf_sigla varchar(2)
);
CREATE TABLE localidades (
    ceploc_codigo integer PRIMARY KEY,
    ceploc_nome varchar(100)
);
CREATE TABLE bairros (
    cepbai_codigo integer,
    cepbai_extenso varchar(100),
    cepbai_loc varchar(10),
    cepbai_abrev varchar(60),
    uf_codigo integer,
    PRIMARY KEY (cepbai_codigo, cepbai_loc)
);
CREATE TABLE tipos_de_logradouros (
    ceptip_codigo varchar(10) PRIMARY KEY,
    ceptip_log integer,
    ceptip_nome varchar(60),
    ceptip_abrev varchar(20)
);
CREATE TABLE cep (
    ceplog_codigo integer PRIMARY KEY,
    ceplog_nome varchar(100),
    ceplog_cep integer,
    ceplog_bai integer,
    ceplog_uf integer,
    ceplog_tipo varchar(10),
    ceplog_loc integer
);
CREATE TABLE pessoa (
    pes_codigo integer PRIMARY KEY,
    pes_nome varchar(100),
    pes_nacionalidade integer,
    pes_data_nascto date,
    pes_local_nascto integer,
    pes_loc_nasc_uf integer,
    pes_sexo integer,
    pes_est_civil integer,
    pes_reg_bens integer,
    pes_nome_conj varchar(100),
    pes_profissao integer,
    pes_rg varchar(20),
    pes_rg_dat_exp date,
    pes_cpf varchar(14),
    pes_doc_profissao varchar(30),
    pes_pai varchar(100),
    pes_mae varchar(100),
    pes_end_cidade integer,
    pes_end_bairro integer,
    pes_end_uf integer,
    pes_end_cep varchar(9),
    pes_end_nro integer,
    pes_complemento varchar(100),
    pes_telefone1 varchar(20),
    pes_telefone2 varchar(20),
    pes_data_cadastro date,
    pes_ult_atualizacao date,
    func_codigo integer,
    pes_observacao text,
    pes_sobrenome varchar(60),
    pes_status smallint,
    pes_rg_org_emis integer,
    pes_fic boolean,
    pes_atoslav boolean,
    pes_login varchar(30) UNIQUE,
    pes_senha varchar(30),
    pes_aposentado varchar(1),
    pes_autonomo varchar(1),
    pes_naturalizado varchar(1),
    pes_certificado bytea
);
CREATE TABLE atoslav (
    atos_codigo integer PRIMARY KEY,
    atos_tipato integer,
    atos_livnro varchar(10),
    atos_flsnro varchar(10),
    atos_flsvrs varchar(10),
    atos_datlavratura date,
    atos_escrevente integer,
    atos_valcustas double precision,
    atos_descrobjeto text,
    atos_valobj double precision,
    atos_arqtexto varchar(200),
    atos_datcad date,
    atos_funccad integer,
    atos_protnro varchar(20),
    atos_natureza integer,
    atos_dat_rec_funrejus date,
    atos_val_rec_funrejus double precision
);
CREATE TABLE outorgado (
    pes_codigo integer,
    atos_codigo integer
);
CREATE TABLE outorgante (
    pes_codigo integer,
    atos_codigo integer
);
CREATE TABLE atoslav_docs (
    atos_codigo integer PRIMARY KEY,
    atos_documento bytea
);
CREATE TABLE cartorio (
    crt_codigo integer PRIMARY KEY,
    crt_nome varchar(100),
    crt_telefone varchar(20),
    ceploc_codigo integer,
    crt_cep integer,
    cepbai_codigo integer,
    crt_complemento varchar(100),
    crt_nro integer,
    crt_status integer,
    crt_data_cadastro date,
    crt_ult_atualizacao date,
    func_codigo integer
);
CREATE TABLE sin_pub (
    sinpub_codigo integer PRIMARY KEY,
    sinpub_nome varchar(100),
    crt_codigo integer,
    sinpub_funcao integer,
    sinpub_status integer,
    sinpub_cpf varchar(14),
    sinpub_rg varchar(20),
    sinpub_data_cadastro date,
    sinpub_ult_atualizacao date,
    func_codigo integer,
    sinpub_envio_cartao date,
    sinpub_data_validade date
);
CREATE TABLE tipatos (
    tipato_codigo integer PRIMARY KEY,
    tipato_descricao varchar(100),
    tipato_funccad integer,
    tipato_datcad date
);
CREATE TABLE natureza (
    natureza_codigo integer,
    natureza_tipo integer,
    natureza_descricao varchar(100),
    natureza_data_cadastro date,
    natureza_ult_atualizacao date,
    natureza_func integer,
    PRIMARY KEY (natureza_tipo, natureza_codigo)
);

CREATE TABLE web.tiposolicitacao (
    tipsol_codigo integer PRIMARY KEY,
    tipsol_descri varchar(100),
    tipsol_valor double precision
);
CREATE TABLE web.status (
    status_codigo integer PRIMARY KEY,
    status_descri varchar(100)
);
CREATE TABLE web.formaentrega (
    forent_codigo integer PRIMARY KEY,
    forent_descri varchar(100)
);
CREATE TABLE web.papel (
    pap_codigo integer PRIMARY KEY,
    pap_descri varchar(100)
);
CREATE TABLE web.papel_natureza (
    pap_codigo integer,
    natureza_codigo integer,
    natureza_tipo integer
);
CREATE TABLE web.documento (
    doc_codigo integer PRIMARY KEY,
    tipato_codigo integer,
    natureza_codigo integer,
    doc_objato text
);
CREATE TABLE web.documentoarquivo (
    doc_codigo integer PRIMARY KEY,
    doc_arquivo bytea,
    doc_assinado bytea,
    doc_md5 text,
    doc_sha text,
    doc_nome_arquivo varchar(255),
    doc_data_envio timestamp,
    doc_verificador varchar(40)
);
CREATE TABLE web.documento_participantes (
    doc_codigo integer,
    pes_codigo integer,
    pap_codigo integer,
    PRIMARY KEY (doc_codigo, pes_codigo)
);
CREATE TABLE web.pessoa_temp (
    pes_codigo integer PRIMARY KEY,
    pes_nome varchar(100),
    pes_data_nascto date,
    pes_sexo integer,
    pes_rg varchar(20),
    pes_cpf varchar(14),
    pes_mae varchar(100),
    pes_pai varchar(100),
    pes_telefone1 varchar(20),
    pes_loccodigo integer,
    pes_ufcodigo integer,
    pes_logcodigo integer,
    pes_endcomple varchar(100)
);
CREATE TABLE web.solicitacaoservico (
    solser_codigo integer PRIMARY KEY,
    pes_codigo integer,
    doc_codigo integer,
    tipsol_codigo integer,
    atoslav_codigo integer,
    solser_datcad timestamp
);
CREATE TABLE web.detalheservico (
    detser_codigo integer,
    solser_codigo integer,
    status_codigo integer,
    detser_descri varchar(200),
    detser_datcad timestamp,
    detser_valor double precision,
    func_codigo integer,
    PRIMARY KEY (detser_codigo, solser_codigo)
);
CREATE TABLE web.detalhepagamento (
    detpag_codigo integer PRIMARY KEY,
    solser_codigo integer,
    detpag_descri varchar(200),
    detpag_datcad timestamp,
    detpag_valpag double precision
);
CREATE TABLE web.entregasolicitacao (
    solser_codigo integer PRIMARY KEY,
    forent_codigo integer,
    entsol_uf integer,
    entsol_loccodigo integer,
    entsol_cep integer,
    entsol_logcodigo integer,
    entsol_comple varchar(100),
    entsol_email varchar(100)
);
CREATE TABLE web.certidaopublica (
    certpub_codigo serial PRIMARY KEY,
    certpub_arquivo bytea,
    certpub_data timestamp,
    certpub_verificador varchar(40)
);

-- SolicitacaoservicoDAO.getColecaoPessoa compara tipsol_codigo (integer) com LIKE
CREATE FUNCTION inteiro_like(integer, text) RETURNS boolean
    AS 'SELECT $1::text LIKE $2' LANGUAGE sql IMMUTABLE;
CREATE OPERATOR ~~ (LEFTARG = integer, RIGHTARG = text, FUNCTION = inteiro_like);

INSERT INTO web.tiposolicitacao VALUES
    (1, 'Solicitação de Minuta', 150.00),
    (2, 'Certidão', 45.50),
    (3, 'Geração de Certificado Digital', 90.00),
    (4, 'Registro de Documentos', 30.00),
    (5, 'Verificar Registro de Documentos', 10.00);
INSERT INTO web.status VALUES
    (1, 'Não atendido'),
    (2, 'Em atendimento'),
    (3, 'Aguardando aprovação'),
    (4, 'Recusada em atendimento'),
    (5, 'Concluído');
INSERT INTO web.formaentrega VALUES
    (1, 'Digital'),
    (2, 'Em mãos'),
    (3, 'Correios');
