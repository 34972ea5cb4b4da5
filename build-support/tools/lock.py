#!/usr/bin/env python3
"""Iterate: mvn dependency:tree -Dverbose (collection only), take highest version per g:a
(Gradle semantics), pin via dependencyManagement, repeat until stable. Print flat lock list."""
import re, subprocess, sys, os, xml.etree.ElementTree as ET
M2 = os.environ.get('M2', os.path.expanduser('~/.m2/repository'))
roots = [l.split() for l in open(sys.argv[1]) if l.strip() and not l.startswith('#')]  # g:a:v [type]
def vkey(v):
    parts = re.split(r'[.\-]', v)
    out=[]
    for p in parts:
        if p.isdigit(): out.append((1,int(p),''))
        else: out.append((0,0,p))   # qualifiers (alpha/beta/rc) sort below numbers
    return out
def write_pom(pins):
    dm=''.join(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>{t}</type></dependency>\n'
               for (g,a),v in sorted(pins.items()) for t in ('jar','aar'))
    deps=''
    for r in roots:
        g,a,v=r[0].split(':'); t=r[1] if len(r)>1 else 'aar'
        deps+=f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>{t}</type></dependency>\n'
    open('pom.xml','w').write(f'''<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>
<groupId>probe</groupId><artifactId>lock</artifactId><version>1</version><packaging>pom</packaging>
<dependencyManagement><dependencies>{dm}</dependencies></dependencyManagement>
<dependencies>{deps}</dependencies></project>''')
pins={}
for it in range(20):
    write_pom(pins)
    r=subprocess.run(['mvn','-B','-q','-Dmaven.repo.local='+M2,'org.apache.maven.plugins:maven-dependency-plugin:3.8.1:tree','-Dverbose','-DoutputFile=treev.txt'],capture_output=True,text=True)
    if r.returncode:
        m=re.search(r'version conflict among \[(.*?)\] ->',r.stdout)
        nv=re.search(r'No versions available for ([\w.\-]+):([\w.\-]+):\w+:\[([^\],]+)',r.stdout)
        if not m and nv:  # a strict range nobody serves: take the roots' version of that group
            g,a,v=nv.groups()
            v=max([rv for rg,ra,rv in (x[0].split(':') for x in roots) if rg==g] or [v],key=vkey)
            if pins.get((g,a))==v: print(r.stdout[-3000:]); sys.exit(1)
            pins[(g,a)]=v; print('range pin',g,a,v,file=sys.stderr); continue
        if not m: print(r.stdout[-3000:]); sys.exit(1)
        for g,a,t,v in re.findall(r'([\w.\-]+):([\w.\-]+):(\w+):\[?([^,:\s\]]+)',m.group(1)):
            if (g,a) not in pins or vkey(v)>vkey(pins[(g,a)]): pins[(g,a)]=v
        print('conflict pins',len(pins),file=sys.stderr); continue
    seen={}
    for line in open('treev.txt').read().splitlines()[1:]:
        m=re.search(r'([\w.\-]+):([\w.\-]+):(\w+):([^:\s]+):(\w+)',line)
        if not m: continue
        g,a,t,v,s=m.groups()
        vs=[v]+re.findall(r'(?:conflict with|managed from) ([^\s;)]+)',line)
        for vv in vs:
            vv=vv.strip('[]()').split(',')[0]
            if (g,a) not in seen or vkey(vv)>vkey(seen[(g,a)]): seen[(g,a)]=vv
    new={k:v for k,v in seen.items()}
    # keep pins monotone
    for k,v in pins.items():
        if vkey(v)>vkey(new.get(k,v)): new[k]=v
    ALIGN=('androidx.lifecycle','androidx.compose.','androidx.navigation','androidx.activity','androidx.fragment','androidx.savedstate','androidx.collection','androidx.emoji2')
    groups={}
    for (g,a),v in new.items():
        key=None
        if g.startswith(ALIGN): key=g
        elif g=='androidx.core' and a in ('core','core-ktx'): key='core'
        elif g=='androidx.annotation' and a in ('annotation','annotation-jvm'): key='ann'
        elif g=='org.jetbrains.kotlin' and a.startswith('kotlin-stdlib'): key='kstd'
        elif g=='org.jetbrains.kotlinx' and a.startswith('kotlinx-coroutines'): key='coro'
        if key: groups.setdefault(key,[]).append((g,a))
    for key,mem in groups.items():
        mx=max((new[m] for m in mem),key=vkey)
        for m in mem: new[m]=mx
    if new==pins: break
    pins=new
# final collection with pins: effective list from non-verbose tree
r=subprocess.run(['mvn','-B','-q','-Dmaven.repo.local='+M2,'org.apache.maven.plugins:maven-dependency-plugin:3.8.1:tree','-DoutputFile=tree.txt'],capture_output=True,text=True)
res=[]
for line in open('tree.txt').read().splitlines()[1:]:
    m=re.search(r'([\w.\-]+):([\w.\-]+):(\w+):([^:\s]+):(\w+)',line)
    g,a,t,v,s=m.groups()
    pom=f'{M2}/{g.replace(".","/")}/{a}/{v}/{a}-{v}.pom'
    pk='jar'
    try:
        txt=open(pom).read()
        mm=re.search(r'<packaging>(\w+)</packaging>',txt)
        if mm: pk=mm.group(1)
    except Exception as e: pk='?'
    res.append((g,a,v,s,pk))
for x in sorted(set(res)): print(*x)
