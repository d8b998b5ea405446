#!/bin/bash
# Starts the game under the device stand-in; commands come from the file named as the first
# argument, or from standard input.
cd "$(dirname "$0")"
mvn -q test-compile dependency:build-classpath -Dmdep.outputFile=target/device.cp -Dmdep.includeScope=test || exit 1
exec java -Drobolectric.usePreinstrumentedJars=false -cp "target/test-classes:target/classes:$(cat target/device.cp)" stubs.Device "$@"
