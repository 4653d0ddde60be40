#!/usr/bin/env bash
# Compile check for developers: compiles the whole tree (src/main/java, stubs/, R) outside Maven and prints the
# errors of the files or folders named, e.g.  bash tools/check.sh src/main/java/com/sylalix/mobile/utils/
# Needs `mvn generate-sources` to have run once. At most three checks run at once on a machine; others wait.
here=$(cd "$(dirname "$0")" && pwd)
for i in 0 1 2 0; do
  exec 9>"/tmp/check-lock-$i"
  if [ "$i" = 0 ] && [ -n "$tried" ]; then flock 9; break; fi
  flock -n 9 && break
  tried=1
done
exec python3 "$here/compile.py" check "$@"
