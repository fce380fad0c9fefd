# Replaces each <macro> of a library's res/values/values.xml by its value wherever @macro/NAME is
# used, since Debian's aapt2 does not know the macro resource type.
import re,sys,os
root=sys.argv[1]
vals=os.path.join(root,'values','values.xml')
s=open(vals).read()
macros=dict(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>',s))
def expand(v,depth=0):
    return re.sub(r'@macro/([A-Za-z0-9_]+)',lambda m: expand(macros[m.group(1)],depth+1),v)
s=re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>','',s)
open(vals,'w').write(s)
for d,_,fs in os.walk(root):
    for f in fs:
        p=os.path.join(d,f)
        if not p.endswith('.xml'): continue
        t=open(p,encoding='utf-8').read()
        if '@macro/' in t: open(p,'w',encoding='utf-8').write(expand(t))
