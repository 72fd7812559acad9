#!/usr/bin/env bash
# The start: builds, then runs the app in Robolectric from its launcher activity (AppRunner),
# reading commands from this script's standard input until it ends (see README).
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q -B test-compile dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/test-classpath.txt >&2
exec java -Drobolectric.usePreinstrumentedJars=false \
  -cp "target/test-classes:target/classes:$(cat target/test-classpath.txt)" \
  org.junit.runner.JUnitCore com.valrimex.m.AppRunner
