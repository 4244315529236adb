#!/usr/bin/env bash
# Compiles the given .java files or folders against the build's class path, with stubs/java,
# src/main/java and the generated R on the source path, into a temp dir (safe to run side by side).
# Kotlin files (.kt) given are compiled with kotlinc from the Maven repository, Java sources seen.
# Needs one build first (target/classpath.txt, target/libs/aars.jar, target/generated-sources/r).
cd "$(dirname "$0")/.."
CP="$(cat target/classpath.txt):target/libs/aars.jar"
out=$(mktemp -d)
files=(); kts=()
for a in "$@"; do
  if [ -d "$a" ]; then
    while IFS= read -r f; do files+=("$f"); done < <(find "$a" -name '*.java')
    while IFS= read -r f; do kts+=("$f"); done < <(find "$a" -name '*.kt')
  elif [[ "$a" == *.kt ]]; then kts+=("$a"); else files+=("$a"); fi
done
rc=0
if [ ${#kts[@]} -gt 0 ]; then
  K=~/.m2/repository/org/jetbrains/kotlin
  KC=$(ls $K/kotlin-compiler-embeddable/1.9.25/*.jar $K/kotlin-stdlib/1.9.25/kotlin-stdlib-1.9.25.jar $K/kotlin-script-runtime/1.9.25/*.jar $K/kotlin-reflect/1.6.10/*.jar $K/kotlin-daemon-embeddable/1.9.25/*.jar ~/.m2/repository/org/jetbrains/annotations/13.0/annotations-13.0.jar ~/.m2/repository/org/jetbrains/intellij/deps/trove4j/*/*.jar 2>/dev/null | tr '\n' ':')
  java -cp "$KC" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -Xskip-metadata-version-check -jvm-target 11 -language-version 1.7 -api-version 1.7 -Xjvm-default=all-compatibility -Xnullability-annotations=@android.annotation:warn -d "$out/k" -cp "$CP" \
    -Xjava-source-roots=src/main/java,stubs/java,target/generated-sources/r "${kts[@]}" 2>&1 | grep -E "^(e|error):|error:" | head -200 || true
fi
if [ ${#files[@]} -gt 0 ]; then
  javac -nowarn -Xmaxerrs 2000 -encoding UTF-8 -proc:none -d "$out" -cp "$CP:$out/k" \
    -sourcepath "stubs/java:src/main/java:target/generated-sources/r" -implicit:none "${files[@]}" 2>&1 | grep -v "^Note:" ; rc=${PIPESTATUS[0]}
fi
rm -rf "$out"; exit $rc
