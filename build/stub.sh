#!/usr/bin/env bash
# Starts the bank API stub (stubs/bank-api) for the tests and the start: makes its certificate,
# whose SAN names every host the app calls, a trust store holding it and a hosts file pointing those
# hosts at this machine (the JVM settings in pom.xml name both), then runs the stub on port 443.
# "build/stub.sh --wait" returns once the stub answers.
# Usage: build/stub.sh <dir for the certificate and hosts file> | build/stub.sh --wait
set -euo pipefail
if [ "$1" = --wait ]; then
  for _ in $(seq 150); do
    (exec 3<>/dev/tcp/127.0.0.1/443) 2>/dev/null && exit 0
    sleep 0.2
  done
  echo "The bank API stub did not start" >&2
  exit 1
fi
dir=$1
hosts="bank-api.example lender.example bank-backend.example backend.example bank-portal.example acme-trust.example api.example"
# target/tmp is the test JVM's java.io.tmpdir (pom.xml), where Robolectric unpacks its files.
mkdir -p "$dir" "$(dirname "$dir")/tmp"
if [ ! -f "$dir/truststore.p12" ]; then
  san=$(printf 'dns:%s,' $hosts)dns:localhost,ip:127.0.0.1
  keytool -genkeypair -keystore "$dir/stub.p12" -storetype PKCS12 -storepass changeit -alias stub \
    -keyalg RSA -keysize 2048 -validity 3650 -dname CN=bank-api.example -ext "SAN=$san" 2>/dev/null
  keytool -exportcert -keystore "$dir/stub.p12" -storepass changeit -alias stub -file "$dir/stub.crt" 2>/dev/null
  keytool -importcert -noprompt -keystore "$dir/truststore.p12" -storetype PKCS12 -storepass changeit \
    -alias stub -file "$dir/stub.crt" 2>/dev/null
fi
echo "127.0.0.1 $hosts localhost" > "$dir/hosts"
exec java stubs/bank-api/BankApiStub.java --keystore "$dir/stub.p12" --seed stubs/bank-api/seed.txt
