#!/usr/bin/env bash
# Starts a fresh PostgreSQL cluster and the Parse server on loopback, then waits for /parse/health.
# "start.sh stop" stops both.
cd "$(dirname "$0")"
PG=/usr/lib/postgresql/15/bin
RUN=/tmp/durood-server
{ [ -f $RUN/parse.pid ] && kill "$(cat $RUN/parse.pid)"; runuser -u postgres -- $PG/pg_ctl -D $RUN/pg -m fast stop; } >/dev/null 2>&1
[ "$1" = stop ] && exit 0
set -e
rm -rf $RUN files && mkdir -p $RUN/pg && chown -R postgres $RUN
runuser -u postgres -- $PG/initdb -D $RUN/pg -A trust >/dev/null
runuser -u postgres -- $PG/pg_ctl -D $RUN/pg -l $RUN/pg.log -w -o "-c listen_addresses=127.0.0.1 -p 5433 -k $RUN" start >/dev/null
runuser -u postgres -- $PG/psql -qh 127.0.0.1 -p 5433 -d postgres \
  -c "CREATE ROLE durood LOGIN PASSWORD 'durood'" -c "CREATE DATABASE durood OWNER durood"
[ -d node_modules ] || npm ci --no-audit --no-fund
node_modules/.bin/parse-server config.json >$RUN/parse.log 2>&1 &
echo $! >$RUN/parse.pid
for i in $(seq 60); do curl -sf http://127.0.0.1:1337/parse/health >/dev/null && exit 0; sleep 1; done
cat $RUN/parse.log; exit 1
