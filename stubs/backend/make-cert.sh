#!/bin/bash
# Stand-in for the backend's TLS certificate: makes, at build time, a self-signed key+cert for every host name in stubs/backend/hosts and a trust store that trusts it.
# Usage: bash stubs/backend/make-cert.sh [outdir]   (default target/backend) -> outdir/server.p12, outdir/truststore.p12 (password: changeit)
set -euo pipefail
here="$(cd "$(dirname "$0")" && pwd)"
out="${1:-target/backend}"
pass="${BACKEND_STORE_PASSWORD:-changeit}"
keytool="keytool"
[ -n "${JAVA_HOME:-}" ] && [ -x "$JAVA_HOME/bin/keytool" ] && keytool="$JAVA_HOME/bin/keytool"
mkdir -p "$out"
if [ -s "$out/server.p12" ] && [ -s "$out/truststore.p12" ] && [ "$out/server.p12" -nt "$here/hosts" ]; then
    exit 0
fi
san="ip:127.0.0.1"
while read -r ip name _; do
    case "$ip" in ''|\#*) continue ;; esac
    san="$san,dns:$name"
done < "$here/hosts"
rm -f "$out/server.p12" "$out/truststore.p12" "$out/server.cer"
"$keytool" -genkeypair -noprompt -alias backend -keyalg RSA -keysize 2048 -validity 3650 \
    -dname "CN=backend stand-in" -ext "SAN=$san" \
    -storetype PKCS12 -keystore "$out/server.p12" -storepass "$pass" -keypass "$pass" >/dev/null 2>&1
"$keytool" -exportcert -noprompt -alias backend -keystore "$out/server.p12" -storepass "$pass" \
    -file "$out/server.cer" >/dev/null 2>&1
"$keytool" -importcert -noprompt -alias backend -file "$out/server.cer" \
    -storetype PKCS12 -keystore "$out/truststore.p12" -storepass "$pass" >/dev/null 2>&1
rm -f "$out/server.cer"
# the JDK's own authorities stay trusted too, so a JVM using this trust store still reaches real hosts
cacerts="$(dirname "$(dirname "$(readlink -f "$(command -v "$keytool")")")")/lib/security/cacerts"
if [ -f "$cacerts" ]; then
    "$keytool" -importkeystore -noprompt -srckeystore "$cacerts" -srcstorepass changeit \
        -destkeystore "$out/truststore.p12" -deststoretype PKCS12 -deststorepass "$pass" >/dev/null 2>&1 || true
fi
echo "backend certificate: $out/server.p12, trust store: $out/truststore.p12"
