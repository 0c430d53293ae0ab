#!/bin/bash
# Host part: starts the XMPP server (Debian's prosody) for the start and the tests on 127.0.0.1:5222,
# with a self-signed certificate for the app's XMPP domain and a trust store holding it.
# Usage: stubs/host/xmpp/start.sh [DIR]   (default target/xmpp). The JVM that runs the app then needs
#   -Dvalderix.xmpp_host=127.0.0.1 -Djavax.net.ssl.trustStore=DIR/trust.p12
#   -Djavax.net.ssl.trustStorePassword=changeit -Djavax.net.ssl.trustStoreType=PKCS12
set -e
HERE=$(cd "$(dirname "$0")" && pwd)
DIR=$(mkdir -p "${1:-target/xmpp}" && cd "${1:-target/xmpp}" && pwd)
mkdir -p "$DIR/data"
# One server per machine: where another build's prosody already serves the port, trust its certificate.
PID=$(ss -ltnpH 'sport = :5222' 2>/dev/null | grep -o 'pid=[0-9]*' | head -1 | cut -d= -f2)
if [ -n "$PID" ]; then
    OTHER=$(tr '\0' '\n' < /proc/$PID/environ 2>/dev/null | sed -n 's/^XMPP_DIR=//p')
    [ -f "$OTHER/trust.p12" ] && [ "$OTHER" != "$DIR" ] && cp "$OTHER/trust.p12" "$DIR/trust.p12"
    exit 0
fi
if [ ! -f "$DIR/trust.p12" ]; then
    openssl req -x509 -newkey rsa:2048 -nodes -days 3650 -subj "/CN=xmpp.service.example" \
        -addext "subjectAltName=DNS:xmpp.service.example" \
        -keyout "$DIR/xmpp.service.example.key" -out "$DIR/xmpp.service.example.crt" 2>/dev/null
    keytool -importcert -noprompt -alias xmpp -file "$DIR/xmpp.service.example.crt" \
        -keystore "$DIR/trust.p12" -storetype PKCS12 -storepass changeit >/dev/null 2>&1
fi
# prosody refuses to run as root: run it as its own user where the package made one.
RUN=""
if [ "$(id -u)" = 0 ] && id prosody >/dev/null 2>&1; then
    chown -R prosody "$DIR"
    chmod a+x "$DIR"
    RUN="runuser -u prosody --"
fi
XMPP_DIR="$DIR" $RUN prosody --config "$HERE/prosody.cfg.lua" -D
for i in $(seq 50); do
    (exec 3<>/dev/tcp/127.0.0.1/5222) 2>/dev/null && exit 0
    sleep 0.2
done
echo "prosody did not start: see $DIR/prosody.err" >&2
exit 1
