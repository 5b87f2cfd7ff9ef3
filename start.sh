#!/usr/bin/env bash
# Serves the ads server stand-in (stubs/ads) on this machine and runs MainActivity under
# Robolectric, printing the app's log lines and the texts its screen shows.
set -eu
cd "$(dirname "$0")"
python3 -m http.server 18765 --bind 127.0.0.1 --directory stubs/ads > /dev/null 2>&1 &
server=$!
trap 'kill $server' EXIT
sleep 1
mvn -B -q test -Dtest=MainScreen -Drobolectric.logging=stdout
