#!/usr/bin/env bash
# Builds the stand-in native library com.java.natives.Media loads (stubs/native) for this machine,
# into target/native, under the literal name Media passes to System.loadLibrary.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
out="$root/target/native"
mkdir -p "$out"
jh=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
gcc -shared -fPIC -O2 -I"$jh/include" -I"$jh/include/linux" \
  -DMEDIA_DATA="\"$root/stubs/native/media-config.b64\"" \
  -o "$out/libPhYXGhI.so" "$root/stubs/native/media.c"
