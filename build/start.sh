#!/usr/bin/env bash
# Starts the app here: the board API stand-in on 127.0.0.1, then the app under Robolectric
# (start/com/bellanor/wallpaper/StartApp.kt), then stops the stand-in. Run after the build.
set -eu
cd "$(dirname "$0")/.."
port=$(sed -n 's|.*api_base_url.*http://127.0.0.1:\([0-9]*\)/.*|\1|p' src/main/res/values/settings.xml)
java -cp target/test-classes com.bellanor.stub.BoardServer stubs/server/data "$port" &
server=$!
trap 'kill $server' EXIT
mvn -B -q surefire:test -Dtest=StartApp
