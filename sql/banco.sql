-- Papel e banco da aplicação (rodar como superusuário, no banco postgres).
-- Conexao entra como DB_USER, com a senha DB_PASSWORD.
DO $$ BEGIN
    IF NOT EXISTS (SELECT FROM pg_roles WHERE rolname = 'DB_USER') THEN
        CREATE ROLE "DB_USER" LOGIN PASSWORD 'DB_PASSWORD';
    END IF;
END $$;
CREATE DATABASE cartesquema OWNER "DB_USER" ENCODING 'UTF8' TEMPLATE template0;
ALTER DATABASE cartesquema SET search_path = public, web;
