#!/usr/bin/env python3
"""Dev-time helper: compute a flat, Gradle-like ("highest version wins") dependency
closure for the roots in deps.txt and print Maven <dependency> entries, each with
<exclusions>*:*</exclusions>, so that Maven itself never walks androidx POMs (whose
hard version ranges [x,x] and untyped AAR dependencies break Maven's resolver).

POMs (and Gradle .module files, for androidx's same-group version constraints) are read
from ~/.m2; missing ones are fetched by running Maven on a throw-away POM (dependencies of
type pom/module with *:* exclusions), one Maven run per BFS round.

deps.txt lines: groupId:artifactId:version:type:kind, kind being
  compile | test | provided   roots (provided: not followed)
  bom                         a BOM whose versions act as minimums (like Gradle platform())
  force                       a version that wins whatever is asked (like Gradle strictly)
  exclude                     a g:a left out of the closure wherever it is asked (version ignored)
Usage: python3 tools/resolve-deps.py deps.txt | python3 tools/splice-deps.py
       (FORMAT=txt prints g:a:v:type:scope lines instead of XML; stderr notes conflicts)
"""
import os, re, subprocess, sys, tempfile
import xml.etree.ElementTree as ET

M2 = os.path.expanduser(os.environ.get("M2_REPO", "~/.m2/repository"))
NS = "{http://maven.apache.org/POM/4.0.0}"


def vkey(v):
    """Approximation of Maven ComparableVersion."""
    qual = {"alpha": -5, "a": -5, "beta": -4, "b": -4, "milestone": -3, "m": -3,
            "rc": -2, "cr": -2, "snapshot": -1, "": 0, "ga": 0, "final": 0, "release": 0}
    parts = re.findall(r"\d+|[a-zA-Z]+", v)
    out = []
    for p in parts:
        if p.isdigit():
            out.append((1, int(p), ""))
        else:
            q = qual.get(p.lower())
            out.append((0, q, "") if q is not None else (0, 1, p.lower()))
    # trailing zeros / release qualifiers do not matter
    while out and out[-1] in ((1, 0, ""), (0, 0, "")):
        out.pop()
    return out


def cmpv(a, b):
    ka, kb = vkey(a), vkey(b)
    n = max(len(ka), len(kb))
    for i in range(n):
        x = ka[i] if i < len(ka) else (1, 0, "")
        y = kb[i] if i < len(kb) else (1, 0, "")
        if x != y:
            # number beats qualifier at the same position (1.0.1 > 1.0-beta)
            return -1 if x < y else 1
    return 0


def maxv(a, b):
    if a is None:
        return b
    return a if cmpv(a, b) >= 0 else b


def range_pick(v):
    """[1.2,1.2] or [1.2] -> 1.2 ; [1.0,) -> 1.0 ; plain -> plain."""
    v = v.strip()
    if v and v[0] in "[(":
        inner = v[1:-1].split(",")
        hi = inner[-1].strip()
        lo = inner[0].strip()
        return hi if hi and v[-1] == "]" else lo
    return v


def pom_path(g, a, v, ext="pom"):
    return os.path.join(M2, g.replace(".", "/"), a, v, f"{a}-{v}.{ext}")


def fetch_poms(gavs, ext="pom"):
    gavs = [x for x in gavs if not os.path.exists(pom_path(*x, ext=ext))
            and not os.path.exists(pom_path(*x, ext=ext) + ".lastUpdated")]
    if not gavs:
        return
    deps = "".join(
        f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
        f"<type>{ext}</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>"
        f"</exclusion></exclusions></dependency>" for g, a, v in gavs)
    pom = ("<project xmlns='http://maven.apache.org/POM/4.0.0'><modelVersion>4.0.0</modelVersion>"
           "<groupId>tmp</groupId><artifactId>tmp</artifactId><version>1</version><packaging>pom</packaging>"
           f"<dependencies>{deps}</dependencies></project>")
    with tempfile.TemporaryDirectory() as d:
        with open(os.path.join(d, "pom.xml"), "w") as f:
            f.write(pom)
        r = subprocess.run(["mvn", "-B", "-q", "-f", os.path.join(d, "pom.xml"),
                            "dependency:resolve", "-DexcludeTransitive=true"],
                           stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)
        if r.returncode and ext == "pom":
            sys.stderr.write(r.stdout[-3000:])


def constraints(g, a, v):
    """Gradle module metadata dependencyConstraints (e.g. androidx same-group alignment)."""
    import json
    p = pom_path(g, a, v, "module")
    if not os.path.exists(p):
        return []
    out = []
    for var in json.load(open(p)).get("variants", []):
        for c in var.get("dependencyConstraints", []):
            ver = c.get("version", {})
            cv = ver.get("strictly") or ver.get("requires")
            if cv:
                out.append((c["group"], c["module"], range_pick(cv)))
    return out


_models = {}
MISSING = set()


def txt(e, tag):
    x = e.find(NS + tag)
    return x.text.strip() if x is not None and x.text else None


def model(g, a, v):
    """Return (props, depMgmt{(g,a):v}, deps[list of dict], packaging)."""
    key = (g, a, v)
    if key in _models:
        return _models[key]
    p = pom_path(g, a, v)
    if not os.path.exists(p):
        fetch_poms([key])
    if not os.path.exists(p):
        MISSING.add(key)
        _models[key] = ({}, {}, [], "missing")
        return _models[key]
    root = ET.parse(p).getroot()
    props, dm = {}, {}
    par = root.find(NS + "parent")
    if par is not None:
        pg, pa, pv = txt(par, "groupId"), txt(par, "artifactId"), txt(par, "version")
        pprops, pdm, _, _ = model(pg, pa, pv)
        props.update(pprops)
        dm.update(pdm)
    gid = txt(root, "groupId") or (txt(par, "groupId") if par is not None else g)
    ver = txt(root, "version") or (txt(par, "version") if par is not None else v)
    props.update({"project.groupId": gid, "project.version": ver, "pom.version": ver,
                  "project.artifactId": a})
    pe = root.find(NS + "properties")
    if pe is not None:
        for c in pe:
            props[c.tag.replace(NS, "")] = (c.text or "").strip()

    def sub(s):
        for _ in range(5):
            s2 = re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s)
            if s2 == s:
                break
            s = s2
        return s

    dme = root.find(NS + "dependencyManagement/" + NS + "dependencies")
    if dme is not None:
        for d in dme.findall(NS + "dependency"):
            dg, da, dv = sub(txt(d, "groupId")), sub(txt(d, "artifactId")), sub(txt(d, "version") or "")
            if txt(d, "scope") == "import":
                _, idm, _, _ = model(dg, da, dv)
                for k, val in idm.items():
                    dm.setdefault(k, val)
            else:
                dm[(dg, da)] = dv
    deps = []
    de = root.find(NS + "dependencies")
    if de is not None:
        for d in de.findall(NS + "dependency"):
            scope = txt(d, "scope") or "compile"
            if scope not in ("compile", "runtime") or txt(d, "optional") == "true":
                continue
            dg, da = sub(txt(d, "groupId")), sub(txt(d, "artifactId"))
            dv = sub(txt(d, "version") or dm.get((dg, da), ""))
            if not dv or "${" in dv:
                sys.stderr.write(f"warn: no version for {dg}:{da} in {g}:{a}:{v}\n")
                continue
            deps.append((dg, da, range_pick(dv)))
    packaging = sub(txt(root, "packaging") or "jar")
    _models[key] = (props, dm, deps, packaging)
    return _models[key]


EXCLUDED = set()   # (g,a) from exclude lines
BOMS = {}   # (g,a) -> version from BOM lines: "requires" constraints, like Gradle platform()


def closure(roots, forced):
    """roots: list of (g,a,v). Returns {(g,a): v} with highest-version-wins."""
    sel = {}
    for g, a, v in roots:
        sel[(g, a)] = maxv(sel.get((g, a)), maxv(v, BOMS.get((g, a), v)))
    sel.update(forced)
    while True:
        # BFS from roots using currently selected versions; prefetch POMs per round
        seen, frontier, want = set(), [k for k in {(g, a) for g, a, _ in roots}], dict(sel)
        while frontier:
            fetch_poms([(g, a, want[(g, a)]) for g, a in frontier])
            fetch_poms([(g, a, want[(g, a)]) for g, a in frontier], "module")
            nxt = []
            for ga in frontier:
                if ga in seen:
                    continue
                seen.add(ga)
                cons = constraints(ga[0], ga[1], want[ga])
                for cg, ca, cv in cons:   # constraints only raise versions of nodes already wanted
                    if (cg, ca) in want and (cg, ca) not in forced:
                        want[(cg, ca)] = maxv(want[(cg, ca)], cv)
                for dg, da, dv in model(ga[0], ga[1], want[ga])[2]:
                    k = (dg, da)
                    if k in EXCLUDED:
                        continue
                    if k in BOMS:
                        dv = maxv(dv, BOMS[k])
                    if k in forced:
                        dv = forced[k]
                    nv = maxv(want.get(k), dv)
                    if nv != want.get(k):
                        want[k] = nv
                    if k not in seen:
                        nxt.append(k)
            frontier = list(dict.fromkeys(nxt))
        want = {k: v for k, v in want.items() if k in seen}
        if want == sel:
            return sel
        sel = want


def main():
    roots = {"main": [], "test": [], "provided": []}
    forced = {}
    for line in open(sys.argv[1]):
        line = line.split("#")[0].strip()
        if not line:
            continue
        g, a, v, t, s = line.split(":")
        if s == "force":          # pin a transitive version (like Gradle's strictly)
            forced[(g, a)] = v
            continue
        if s == "exclude":
            EXCLUDED.add((g, a))
            continue
        if s == "bom":
            fetch_poms([(g, a, v)])
            BOMS.update(model(g, a, v)[1])
            continue
        roots["main" if s == "compile" else s].append((g, a, v))
    main_sel = closure(roots["main"], forced)
    test_sel = closure(roots["main"] + roots["test"], forced)
    out = []
    for (g, a), v in sorted(test_sel.items()):
        if (g, a) in main_sel and main_sel[(g, a)] != v:
            sys.stderr.write(f"note: {g}:{a} main {main_sel[(g, a)]} vs test {v}; using test's\n")
        packaging = model(g, a, v)[3]
        typ = "aar" if packaging == "aar" else ("pom" if packaging == "pom" else "jar")
        scope = "compile" if (g, a) in main_sel else "test"
        out.append((g, a, v, typ, scope))
    for g, a, v in roots["provided"]:
        out.append((g, a, v, "jar", "provided"))
    if MISSING:
        sys.stderr.write("MISSING (not served): " + " ".join(":".join(k) for k in sorted(MISSING)) + "\n")
    fmt = os.environ.get("FORMAT", "xml")
    for g, a, v, t, s in out:
        if t == "pom":
            continue  # pure-POM (BOM/parent-like) artifacts carry no classes
        if fmt == "txt":
            print(f"{g}:{a}:{v}:{t}:{s}")
            continue
        extra = "" if t == "jar" else f"<type>{t}</type>"
        sc = "" if s == "compile" else f"<scope>{s}</scope>"
        print(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
              f"{extra}{sc}<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>")


if __name__ == "__main__":
    main()
