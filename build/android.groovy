// Android build steps that Maven lacks, run in generate-sources (gmavenplus):
// 1. unpacks every AAR dependency and puts its classes.jar and libs/*.jar on the class paths;
// 2. lays out the sources in the build (src/main/java and stubs/ less build/excluded-sources.txt);
// 3. merges the manifests, compiles src/main/res with the AARs' res through Debian's aapt into the
//    resource apk that Robolectric reads, checks that aapt keeps every id of the given R.java, and
//    writes the libraries' R classes with the final ids.
import org.apache.maven.artifact.DefaultArtifact
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import java.nio.file.Files
import java.util.zip.ZipFile

def fail = { String msg -> throw new org.apache.maven.plugin.MojoExecutionException(msg) }
def base = project.basedir
def out = new File(project.build.directory, 'android')
out.mkdirs()
def appPackage = project.properties['android.package']

// ---- 1. AARs -------------------------------------------------------------------------------
def jarHandler = new DefaultArtifactHandler('jar')
jarHandler.addedToClasspath = true
def resolved = new LinkedHashSet(project.artifacts)
def aars = []
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    def dir = new File(out, "aar/${a.groupId}_${a.artifactId}")
    def stamp = new File(dir, '.unpacked')
    if (!stamp.exists() || stamp.lastModified() < a.file.lastModified()) {
        dir.deleteDir()
        new ZipFile(a.file).withCloseable { zip ->
            zip.entries().findAll { !it.directory }.each { e ->
                def f = new File(dir, e.name)
                f.parentFile.mkdirs()
                f.withOutputStream { os -> os << zip.getInputStream(e) }
            }
        }
        stamp.text = a.file.path
    }
    resolved.remove(a)
    def jars = [new File(dir, 'classes.jar')] + (new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') } ?: [])
    jars.findAll { it.exists() }.eachWithIndex { jar, i ->
        def art = new DefaultArtifact(a.groupId, a.artifactId, a.version, a.scope, 'jar', i == 0 ? null : "lib$i", jarHandler)
        art.file = jar
        resolved.add(art)
    }
    aars << [artifact: a, dir: dir]
}
project.resolvedArtifacts = resolved

// ---- 2. Sources in the build ----------------------------------------------------------------
def excludesFile = new File(project.properties['android.excludes'])
def excluded = excludesFile.exists() ? excludesFile.readLines()*.trim().findAll { it && !it.startsWith('#') } as Set : [] as Set
def src = new File(out, 'src')
src.deleteDir()
[[new File(base, 'src/main/java'), true], [new File(base, 'stubs'), false]].each { root, filtered ->
    if (!root.exists()) return
    root.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        def rel = root.toPath().relativize(f.toPath()).toString()
        if (!(f.name.endsWith('.kt') || f.name.endsWith('.java'))) return
        if (filtered && excluded.contains(rel)) return
        if (!filtered && rel.startsWith('backend/')) return  // the stub backend runs beside the app, in the tests
        def link = new File(src, rel)
        link.parentFile.mkdirs()
        Files.createSymbolicLink(link.toPath(), f.toPath())
    }
}
project.compileSourceRoots.clear()
project.addCompileSourceRoot(src.path)
project.addCompileSourceRoot(new File(out, 'r').path)

// ---- 3. Manifest and resources ----------------------------------------------------------------
def parser = { new groovy.xml.XmlParser(false, false) }
def manifest = parser().parse(new File(base, 'src/main/AndroidManifest.xml'))
def application = manifest.application[0]
def nameOf = { n -> n.attribute('android:name') }
def clean
clean = { n ->
    n.attributes().keySet().findAll { it.startsWith('tools:') }.each { n.attributes().remove(it) }
    n.attributes().each { k, v -> if (v instanceof String) n.attributes()[k] = v.replace('${applicationId}', appPackage) }
    n.children().findAll { it instanceof Node }.each { clean(it) }
}
aars.each { aar ->
    def libManifest = new File(aar.dir, 'AndroidManifest.xml')
    if (!libManifest.exists()) return
    def lib = parser().parse(libManifest)
    clean(lib)
    lib.'uses-permission'.each { p ->
        if (!manifest.'uses-permission'.any { nameOf(it) == nameOf(p) }) manifest.children().add(0, p)
    }
    lib.application[0]?.children()?.findAll { it instanceof Node }?.each { c ->
        def same = application.children().find { it instanceof Node && it.name() == c.name() && nameOf(it) == nameOf(c) }
        if (same == null) {
            application.append(c)
        } else {
            c.children().findAll { it instanceof Node }.each { cc ->
                if (!same.children().any { it instanceof Node && it.name() == cc.name() && nameOf(it) == nameOf(cc) }) same.append(cc)
            }
        }
    }
}
def mergedManifest = new File(out, 'AndroidManifest.xml')
mergedManifest.withPrintWriter('UTF-8') { pw ->
    pw.println('<?xml version="1.0" encoding="utf-8"?>')
    def printer = new groovy.xml.XmlNodePrinter(pw)
    printer.preserveWhitespace = true
    printer.print(manifest)
}

// Library res, made readable for aapt (API 29): newer-only folders, attributes and <macro> go.
def frameworkAttrs = null
def resDirs = []
aars.each { aar ->
    def res = new File(aar.dir, 'res')
    if (!res.exists() || !res.list()) return
    def fixed = new File(out, "res/${aar.dir.name}")
    def stamp = new File(fixed.path + '.fixed')
    if (!stamp.exists()) {
        fixed.deleteDir()
        def macros = [:]
        res.eachFileRecurse(groovy.io.FileType.FILES) { f ->
            if (f.name.endsWith('.xml')) (f.text =~ /<macro name="([^"]+)">([^<]*)<\/macro>/).each { m -> macros[m[1]] = m[2].trim() }
        }
        res.eachDir { d ->
            def v = (d.name =~ /-v(\d+)/)
            if (v.find() && (v.group(1) as int) >= 30) return
            d.eachFile { f ->
                def t = new File(fixed, "${d.name}/${f.name}")
                t.parentFile.mkdirs()
                if (f.name.endsWith('.xml')) {
                    def text = f.text
                    text = text.replaceAll(/(?s)<macro name="[^"]+">[^<]*<\/macro>/, '')
                    text = text.replaceAll(/@macro\/([\w.]+)/) { all, n -> macros[n] ?: all }
                    text = text.replaceAll(/(?m)^\s*<item name="android:(lStar|[a-zA-Z]+Variation\w*)"[^>]*>[^<]*<\/item>\s*$/, '')
                    text = text.replaceAll(/\s(android:lStar)="[^"]*"/, '')
                    text = text.replaceAll(/<attr name="android:(lStar)"\s*\/>/, '')
                    text = text.replace('"@id/', '"@+id/')
                    text = text.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
                    text = text.replaceAll(/<dimen name="([^"]+)">[\d.]+%<\/dimen>/, '<dimen name="$1">0dp</dimen>')
                    text = text.replaceAll(/<attr format="[^"]*" name="(android:\w+)"/, '<attr name="$1"')
                    t.text = text
                } else {
                    Files.copy(f.toPath(), t.toPath())
                }
            }
        }
        stamp.text = 'ok'
    }
    resDirs << fixed
}

def appRes = new File(base, 'src/main/res')
def gen = new File(out, 'aapt-gen')
gen.deleteDir(); gen.mkdirs()
def symbolsDir = new File(out, 'symbols')
symbolsDir.deleteDir(); symbolsDir.mkdirs()
def apk = new File(out, 'resources.ap_')
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-crunch', '--no-version-vectors',
           '-M', mergedManifest.path, '-I', project.properties['android.frameworkRes'],
           '-F', apk.path, '-J', gen.path, '--output-text-symbols', symbolsDir.path]
if (appRes.exists()) cmd += ['-S', appRes.path]
resDirs.each { cmd += ['-S', it.path] }
def proc = cmd.execute()
def aaptOut = new StringBuffer()
proc.waitForProcessOutput(aaptOut, aaptOut)
if (proc.exitValue() != 0) {
    fail("aapt failed:\n" + aaptOut)
}

// Final ids: type -> name -> R.txt line.
def symbols = [:].withDefault { [:] }
new File(symbolsDir, 'R.txt').eachLine { l ->
    def m = l =~ /^(int(?:\[\])?) (\w+) (\w+) (.*)$/
    if (m.matches()) symbols[m.group(2)][m.group(3)] = [kind: m.group(1), value: m.group(4)]
}

// The given R.java keeps its ids.
def rJava = new File(base, "src/main/java/${appPackage.replace('.', '/')}/R.java")
def mismatches = []
def type = null
rJava.eachLine { l ->
    def c = l =~ /class (\w+) \{/
    if (c.find()) type = c.group(1)
    def f = l =~ /public static int (\w+) = (\d+);/
    if (f.find()) {
        def s = symbols[type][f.group(1)]
        if (s == null || Long.decode(s.value) != (f.group(2) as long)) mismatches << "R.${type}.${f.group(1)} = ${f.group(2)}, aapt: ${s?.value}"
    }
}
if (mismatches) fail("aapt's resource table differs from R.java (pin them in src/main/res/values/public.xml):\n  " + mismatches.join('\n  '))

// Library R classes, from each AAR's R.txt with the final ids.
def rOut = new File(out, 'r')
rOut.deleteDir()
def perPackage = [:].withDefault { [:].withDefault { [] as LinkedHashSet } }
aars.each { aar ->
    def rtxt = new File(aar.dir, 'R.txt')
    def libManifest = new File(aar.dir, 'AndroidManifest.xml')
    if (!rtxt.exists() || !libManifest.exists()) return
    def pkg = parser().parse(libManifest).attribute('package')
    if (!pkg || pkg == appPackage) return
    rtxt.eachLine { l ->
        def m = l =~ /^int(?:\[\])? (\w+) (\w+) /
        if (m.find()) perPackage[pkg][m.group(1)] << m.group(2)
    }
}
// Own modules with an R of their own (the embedded player) see every resource, as a library module's R does.
(project.properties['android.moduleRPackages'] ?: '').split(',')*.trim().findAll().each { pkg ->
    symbols.each { t, entries -> perPackage[pkg][t].addAll(entries.keySet()) }
}
perPackage.each { pkg, types ->
    def f = new File(rOut, "${pkg.replace('.', '/')}/R.java")
    f.parentFile.mkdirs()
    f.withPrintWriter('UTF-8') { w ->
        w.println("package ${pkg};\n\npublic final class R {")
        types.each { t, names ->
            w.println("  public static final class ${t} {")
            names.each { n ->
                // A styleable index of a framework attr newer than aapt's (android:lStar, stripped above)
                // points at the library's own attr of that name, as the library reads either one.
                def s = symbols[t][n] ?: (t == 'styleable' && n.contains('_android_') ? symbols[t][n.replace('_android_', '_')] : null)
                if (s == null) return
                w.println(s.kind == 'int[]' ? "    public static final int[] ${n} = ${s.value};" : "    public static final int ${n} = ${s.value};")
            }
            w.println('  }')
        }
        w.println('}')
    }
}

// Robolectric reads the resources through test_config.properties.
def testConfig = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
testConfig.parentFile.mkdirs()
testConfig.text = """android_merged_manifest=${mergedManifest.path}
android_resource_apk=${apk.path}
android_custom_package=${appPackage}
"""
log.info("android: ${aars.size()} AARs, ${excluded.size()} sources excluded, resources in ${apk}")
