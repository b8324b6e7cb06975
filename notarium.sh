#!/usr/bin/env bash
# ./notarium.sh start : PostgreSQL, o banco cartesquema (se não existir) e a aplicação em http://localhost:8080/
# ./notarium.sh test  : recria o banco com os dados de teste e roda os testes (mvn verify)
set -euo pipefail
cd "$(dirname "$0")"

psql_su() { runuser -u postgres -- psql -v ON_ERROR_STOP=1 -q "$@"; }

if ! pg_isready -q -h 127.0.0.1; then
    pg_ctlcluster --skip-systemctl-redirect "$(ls /etc/postgresql | sort -V | tail -1)" main start
    until pg_isready -q -h 127.0.0.1; do sleep 1; done
fi

criar_banco() {
    psql_su -f sql/banco.sql
    PGPASSWORD=DB_PASSWORD psql -v ON_ERROR_STOP=1 -q -h 127.0.0.1 -U DB_USER -d cartesquema -f sql/schema.sql "$@"
}

case "${1:-}" in
    start)
        psql_su -tc "SELECT 1 FROM pg_database WHERE datname = 'cartesquema'" | grep -q 1 || criar_banco
        exec mvn -B -DskipTests jetty:run-exploded
        ;;
    test)
        psql_su -c "DROP DATABASE IF EXISTS cartesquema WITH (FORCE)"
        criar_banco -f src/test/resources/dados.sql
        exec mvn -B verify
        ;;
    *)
        echo "uso: $0 start|test" >&2; exit 2 ;;
esac
