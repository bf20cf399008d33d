#!/bin/sh
# Runs the app the way a person uses it: the stand-in server, then the app's launcher under Robolectric,
# driven by actions on standard input, one a line (screen, click, type, back, swipe, wait, shot, open, quit).
# Example: printf 'screen\nclick 同意\nquit\n' | ./start.sh      Logs: target/host.log
# SKIP_BUILD=1 reuses the last build; LORVOTIX_PORT picks the stand-in server's port (default 18080).
set -e
cd "$(dirname "$0")"
PORT=${LORVOTIX_PORT:-18080}
if [ "${SKIP_BUILD:-0}" != 1 ]; then
    echo "building (mvn test-compile) ..." >&2
    mvn -B -q test-compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt >&2
fi
CP=$(cat target/classpath.txt)
# Robolectric finds its Android jars in the local Maven repository that the build used.
REPO=$(echo "$CP" | tr ':' '\n' | grep '/org/robolectric/android-all/' | head -1 | sed 's#/org/robolectric/android-all/.*##')
exec java -Dlorvotix.baseUrl="http://127.0.0.1:$PORT/rest/" -Dmaven.repo.local="$REPO" \
    --add-opens java.base/java.io=ALL-UNNAMED -XX:+UnlockDiagnosticVMOptions -XX:-BytecodeVerificationRemote -Drobolectric.usePreinstrumentedJars=false \
    -cp "target/test-classes:target/classes:$CP" org.junit.runner.JUnitCore com.wx.lorvotix.host.StartHost \
    2>target/host.log
