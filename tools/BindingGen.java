/*
 * Turns the data-binding layouts under res/layout into plain layouts and generated Java binding
 * classes, in one pass driven by main. adapters first builds the attribute-to-method table from
 * the source roots. main then parses each layout and runs collect over its view tree. collect
 * gathers the views that need fields and the @{...} expressions, and it edits the DOM as it goes
 * by stripping the expressions and adding tags. The stripped tree is written out for aapt, and
 * writeBinding turns the gathered parts into an abstract binding class and its Impl. BR and the
 * androidx mapper are written last, once every layout has added its variable names to one shared
 * sorted set.
 */
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Data binding without the Android Gradle plugin, JDK only. pom.xml runs it as
 * {@code java tools/BindingGen.java key=value ...} in generate-sources, before tools/AarPrep.java.
 * For each res=DIR/layout/NAME.xml whose root is {@code <layout>} it writes
 * - resOut=DIR/layout/NAME.xml, a plain layout for aapt: no {@code <layout>}/{@code <data>}, root view tagged
 *   "layout/NAME_0", {@code @{...}} attributes removed (a view that had one but no id is tagged "binding_N");
 * - PKG.databinding.NameBinding (a field per view with an id; inflate, bind) and NameBindingImpl (what the
 *   app's hand-written PKG.DataBinderMapperImpl creates) into out=DIR;
 * and then PKG.BR (_all = 0, the variable names sorted from 1) and androidx.databinding.DataBinderMapperImpl
 * (where DataBindingUtil starts; it depends on PKG.DataBinderMapperImpl). PKG is the package of manifest=.
 * Binding expressions: only attr="@{var.prop}" (or "@{var}"). Whenever var is set (non-null) it runs
 * Owner.method(view, var.getProp()), the static method annotated @BindingAdapter("attr") in the sources=DIR,DIR
 * (found as text), else view.setAttr(var.getProp()).
 */
public class BindingGen {
    /**
     * One view the binding reaches. type is the fully qualified class or, for an include of a
     * data-binding layout, that layout's Binding class. collect sets exactly one of id (found with
     * findViewById) and tag (found with findViewWithTag).
     */
    record View(String type, String field, String id, String tag) {}

    /**
     * One attr="@{var.prop}" on view. prop is null for "@{var}", in which case the variable itself
     * is passed.
     */
    record Expr(View view, String attr, String var, String prop) {}

    public static void main(String[] args) throws Exception {
        Map<String, String> o = new LinkedHashMap<>();
        // Each argument splits at its first '=', so a value may itself contain '='. A repeated key
        // keeps its last value, and an argument without '=' fails in substring.
        for (String a : args) o.put(a.substring(0, a.indexOf('=')), a.substring(a.indexOf('=') + 1));
        Path out = Path.of(o.get("out")), resOut = Path.of(o.get("resOut")), layoutDir = Path.of(o.get("res"), "layout");
        Matcher pm = Pattern.compile("<manifest[^>]*?\\spackage\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(Path.of(o.get("manifest"))));
        if (!pm.find()) throw new IOException("no package in " + o.get("manifest"));
        String pkg = pm.group(1);
        // Both outputs are emptied first, so a layout that was deleted or turned back into a plain
        // layout since the last run leaves no stale class or converted copy behind.
        deleteTree(out);
        deleteTree(resOut);

        Map<String, Document> layouts = new TreeMap<>(); // the data-binding layouts, by name
        // With no layout folder nothing is converted, but BR (holding only _all) and the androidx
        // mapper are still written.
        if (Files.isDirectory(layoutDir)) try (Stream<Path> s = Files.list(layoutDir)) {
            for (Path f : s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList())) {
                // The default factory is not namespace-aware, so attributes are matched by literal
                // qualified names such as "android:id", and only a root tag named literally layout
                // counts.
                Document d = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(f.toFile());
                if (d.getDocumentElement().getTagName().equals("layout")) layouts.put(f.getFileName().toString().replace(".xml", ""), d);
            }
        }
        Map<String, String> adapters = adapters(o.get("sources"));
        TreeSet<String> brNames = new TreeSet<>();
        for (Map.Entry<String, Document> e : layouts.entrySet()) {
            String name = e.getKey();
            Element layout = e.getValue().getDocumentElement(), root = null;
            Map<String, String> vars = new LinkedHashMap<>();
            // The first child other than <data> is the root view, and later siblings are ignored.
            // Each <variable> adds name -> type in declaration order; a repeated name keeps the
            // last type.
            for (Element c : children(layout))
                if (!c.getTagName().equals("data")) root = root == null ? c : root;
                else for (Element v : children(c)) if (v.getTagName().equals("variable")) vars.put(v.getAttribute("name"), v.getAttribute("type"));
            if (root == null) throw new IOException("layout " + name + " has no root view");
            // One set serves all layouts, so a variable name used by several layouts gets a single
            // BR id.
            brNames.addAll(vars.keySet());
            // The xmlns declarations live on <layout>. Copying them onto the root keeps prefixes
            // such as android: and app: declared once the root stands alone in its own document.
            for (Attr a : attrs(layout)) if (a.getName().startsWith("xmlns")) root.setAttribute(a.getName(), a.getValue());
            root.setAttribute("android:tag", "layout/" + name + "_0");
            List<View> views = new ArrayList<>();
            List<Expr> exprs = new ArrayList<>();
            // collect edits this DOM by removing expressions and adding tags, so the plain copy
            // below must be made after it.
            collect(root, layouts, views, exprs);

            Document plain = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            plain.appendChild(plain.importNode(root, true));
            Files.createDirectories(resOut.resolve("layout"));
            // importNode copies the edited root with its children into a fresh document without
            // <layout> and <data>, and the default Transformer writes it unchanged as XML.
            TransformerFactory.newInstance().newTransformer().transform(new DOMSource(plain), new StreamResult(resOut.resolve("layout/" + name + ".xml").toFile()));
            writeBinding(out, pkg, name, vars, views, exprs, adapters);
        }

        StringBuilder br = new StringBuilder();
        int i = 1;
        // Ids follow the sorted names from 1, after _all = 0. For example, variables viewModel and
        // item give item = 1 and viewModel = 2.
        for (String n : brNames) br.append("    public static final int %s = %d;\n".formatted(n, i++));
        write(out, pkg + ".BR", """
                package %s;

                public class BR {
                    public static final int _all = 0;
                %s}
                """.formatted(pkg, br));
        // Every lookup here gives null or 0, so DataBindingUtil reaches the app's layouts only
        // through the mapper listed in collectDependencies.
        write(out, "androidx.databinding.DataBinderMapperImpl", """
                package androidx.databinding;

                import android.view.View;
                import java.util.List;

                /** Where DataBindingUtil starts: maps nothing itself, depends on the app's mapper. */
                public class DataBinderMapperImpl extends DataBinderMapper {
                    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) { return null; }
                    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) { return null; }
                    public int getLayoutId(String tag) { return 0; }
                    public String convertBrIdToString(int id) { return null; }
                    public List<DataBinderMapper> collectDependencies() { return List.of(new %s.DataBinderMapperImpl()); }
                }
                """.formatted(pkg));
        System.out.println("[BindingGen] " + layouts.size() + " data-binding layouts, BR " + brNames);
    }

    /** Collects the views with an id or a binding expression under e, and takes the expressions out of the DOM. */
    static void collect(Element e, Map<String, Document> layouts, List<View> views, List<Expr> exprs) {
        // getAttribute gives "" for a missing attribute, so included is empty on anything but an
        // <include>, and id is empty on views without one.
        String tag = e.getTagName(), id = e.getAttribute("android:id"), type;
        String included = e.getAttribute("layout").replace("@layout/", "");
        // An include of a data-binding layout takes that layout's Binding class (item_card ->
        // ItemCardBinding), and any other include is a plain View. A dotted tag is already a class
        // name, and other bare tags go to android.widget (TextView -> android.widget.TextView).
        if (tag.equals("include")) type = layouts.containsKey(included) ? camel(included) + "Binding" : "android.view.View";
        else if (tag.contains(".")) type = tag;
        else if (List.of("View", "ViewStub", "SurfaceView", "TextureView").contains(tag)) type = "android.view." + tag;
        else if (tag.equals("WebView")) type = "android.webkit.WebView";
        else type = "android.widget." + tag;
        View view = null;
        // Only @+id/name or @id/name counts. For example, @+id/tv_title gives field tvTitle and
        // keeps tv_title for R.id, while @android:id/... does not match and gets no field.
        if (id.matches("@\\+?id/\\w+")) views.add(view = new View(type, field(id.substring(id.indexOf('/') + 1)), id.substring(id.indexOf('/') + 1), null));
        for (Attr a : attrs(e)) {
            // Values starting with @{ or @={ are expressions. The pattern below accepts only
            // @{var} or @{var.prop}, so two-way @={...}, chains such as @{a.b.c} and operators all
            // throw.
            if (!a.getValue().matches("@=?\\{.*")) continue;
            Matcher m = Pattern.compile("@\\{\\s*(\\w+)(?:\\.(\\w+))?\\s*\\}").matcher(a.getValue());
            if (!m.matches()) throw new IllegalArgumentException("unsupported binding expression " + a.getName() + "=\"" + a.getValue() + "\"");
            if (view == null) { // no id: found by a tag, as the real data binding does
                // n counts the views already tagged in this layout, so tags run binding_1,
                // binding_2, ... in document order, with fields mboundView1, mboundView2, ...
                int n = (int) views.stream().filter(v -> v.tag() != null).count() + 1;
                views.add(view = new View(type, "mboundView" + n, null, "binding_" + n));
                e.setAttribute("android:tag", view.tag());
            }
            // android: names are kept whole so they match adapters declared with that prefix,
            // while other prefixes are dropped: app:imageUrl and bind:imageUrl both give imageUrl.
            String attr = a.getName().startsWith("android:") ? a.getName() : a.getName().replaceFirst("^\\w+:", "");
            exprs.add(new Expr(view, attr, m.group(1), m.group(2)));
            // The loop runs over the snapshot from attrs, so this removal and the tag added above
            // do not disturb it.
            e.removeAttribute(a.getName());
        }
        // Views inside an <include> are not searched; an included data-binding layout gets its own
        // binding class from its own pass in main.
        if (!tag.equals("include")) for (Element c : children(e)) collect(c, layouts, views, exprs);
    }

    static void writeBinding(Path out, String pkg, String name, Map<String, String> vars, List<View> views,
                             List<Expr> exprs, Map<String, String> adapters) throws IOException {
        // For example, activity_main gives ActivityMainBinding. Views with an id become public
        // fields of the abstract class, and tagged views become private fields of the Impl.
        String cls = camel(name) + "Binding";
        StringBuilder fields = new StringBuilder(), find = new StringBuilder(), accessors = new StringBuilder();
        StringBuilder implFields = new StringBuilder(), implFind = new StringBuilder(), setVariable = new StringBuilder(),
                setters = new StringBuilder(), bindings = new StringBuilder();
        for (View v : views) {
            if (v.id() != null) {
                fields.append("    public final %s %s;\n".formatted(v.type(), v.field()));
                String byId = "root.findViewById(R.id." + v.id() + ")";
                // An included data-binding layout is wrapped in a new XBindingImpl rooted at the
                // found view instead of being cast.
                find.append("        this.%s = %s;\n".formatted(v.field(), v.type().endsWith("Binding")
                        ? "new " + v.type() + "Impl(component, " + byId + ")" : "(" + v.type() + ") " + byId));
            } else {
                implFields.append("    private final %s %s;\n".formatted(v.type(), v.field()));
                implFind.append("        this.%s = (%s) root.findViewWithTag(\"%s\");\n".formatted(v.field(), v.type(), v.tag()));
            }
        }
        // Each variable gets a protected mName field and a getter, an abstract setter, a
        // setVariable branch on its BR id, and an Impl setter that stores the value and requests a
        // rebind. For example, viewModel gives mViewModel, getViewModel and setViewModel.
        vars.forEach((v, type) -> {
            fields.append("    protected %s m%s;\n".formatted(type, camel(v)));
            accessors.append("""

                        public abstract void set%1$s(%2$s value);

                        public %2$s get%1$s() {
                            return m%1$s;
                        }
                    """.formatted(camel(v), type));
            setVariable.append("""
                            if (variableId == BR.%s) {
                                set%s((%s) value);
                                return true;
                            }
                    """.formatted(v, camel(v), type));
            setters.append("""

                        @Override
                        public void set%1$s(%2$s value) {
                            this.m%1$s = value;
                            requestRebind();
                        }
                    """.formatted(camel(v), type));
        });
        for (Expr x : exprs) {
            // An expression that names a variable this layout does not declare stops the whole
            // run.
            if (!vars.containsKey(x.var())) throw new IllegalArgumentException(name + ".xml: no <variable name=\"" + x.var() + "\"/>");
            String var = "m" + camel(x.var()), value = var + (x.prop() == null ? "" : ".get" + camel(x.prop()) + "()");
            String adapter = adapters.get(x.attr()), view = "this." + x.view().field();
            // Without an adapter the attribute becomes a setter: android:text="@{vm.title}" on
            // tv_title gives if (mVm != null) this.tvTitle.setText(mVm.getTitle()); and a null
            // variable leaves the view untouched. With an adapter it becomes Owner.method(view,
            // value).
            bindings.append("        if (%s != null) %s;\n".formatted(var, adapter != null ? adapter + "(" + view + ", " + value + ")"
                    : view + ".set" + camel(x.attr().replace("android:", "")) + "(" + value + ")"));
        }
        // The super call passes 0 local fields, so no observable is registered and only a variable
        // setter brings on a rebind.
        write(out, pkg + ".databinding." + cls, """
                package %1$s.databinding;

                import android.view.LayoutInflater;
                import android.view.View;
                import android.view.ViewGroup;
                import androidx.databinding.DataBindingComponent;
                import androidx.databinding.DataBindingUtil;
                import androidx.databinding.ViewDataBinding;
                import %1$s.R;

                public abstract class %2$s extends ViewDataBinding {
                %3$s
                    protected %2$s(DataBindingComponent component, View root) {
                        super(component, root, 0);
                %4$s    }
                %5$s
                    public static %2$s inflate(LayoutInflater inflater) {
                        return inflate(inflater, null, false);
                    }

                    public static %2$s inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
                        return DataBindingUtil.inflate(inflater, R.layout.%6$s, parent, attachToParent);
                    }

                    public static %2$s bind(View view) {
                        return DataBindingUtil.bind(view);
                    }
                }
                """.formatted(pkg, cls, fields, find, accessors, name));
        // The Impl holds the tag-found views, the setVariable dispatch (false for an unknown id),
        // the setters, and executeBindings, which runs every expression of the layout on each
        // rebind.
        write(out, pkg + ".databinding." + cls + "Impl", """
                package %1$s.databinding;

                import android.view.View;
                import androidx.databinding.DataBindingComponent;
                import %1$s.BR;

                public class %2$sImpl extends %2$s {
                %3$s
                    public %2$sImpl(DataBindingComponent component, View root) {
                        super(component, root);
                %4$s    }

                    @Override
                    public boolean setVariable(int variableId, Object value) {
                %5$s        return false;
                    }
                %6$s
                    @Override
                    protected void executeBindings() {
                %7$s    }
                }
                """.formatted(pkg, cls, implFields, implFind, setVariable, setters, bindings));
    }

    /** attr -> "pkg.Owner.method" for each static method annotated @BindingAdapter("attr") in the source roots. */
    static Map<String, String> adapters(String roots) throws IOException {
        // Keyed by attribute; when several methods declare the same attribute, the one found last
        // in the walk wins.
        Map<String, String> found = new TreeMap<>();
        // Captures the first quoted name of the annotation, with or without value = and [ or {
        // around it. It then takes the word just before the next '(', which skips modifiers such
        // as @JvmStatic fun and reaches the method name. For {"a","b"} only a is registered.
        Pattern ann = Pattern.compile("@BindingAdapter\\(\\s*(?:value\\s*=\\s*)?[\\[{]?\\s*\"([^\"]+)\"[^)]*\\)[^(]*?(\\w+)\\s*\\(");
        for (String r : roots.split(",")) {
            // A root that is not a directory is skipped without error.
            if (!Files.isDirectory(Path.of(r))) continue;
            try (Stream<Path> s = Files.walk(Path.of(r))) {
                for (Path f : s.filter(f -> f.toString().matches(".*\\.(java|kt)")).collect(Collectors.toList())) {
                    String text = Files.readString(f), file = f.getFileName().toString();
                    Matcher pk = Pattern.compile("(?m)^\\s*package\\s+([\\w.]+)").matcher(text);
                    // A file without a package line contributes bare Owner.method names.
                    String prefix = pk.find() ? pk.group(1) + "." : "";
                    // For example, @BindingAdapter("app:imageUrl") on a top-level fun loadImage in
                    // BindingUtils.kt of package com.x maps imageUrl to
                    // com.x.BindingUtilsKt.loadImage.
                    for (Matcher m = ann.matcher(text); m.find(); )
                        found.put(m.group(1).replaceFirst("^app:", ""), prefix + owner(text, m.start(), file) + "." + m.group(2));
                }
            }
        }
        return found;
    }

    /** The class of a static method declared at pos: the Java file's class, the Kotlin object (or companion's class), or FileKt. */
    static String owner(String text, int pos, String file) {
        String base = file.substring(0, file.lastIndexOf('.')), before = text.substring(0, pos);
        if (file.endsWith(".java")) return base;
        // Equal counts of { and } before the annotation mean it sits at top level, where Kotlin
        // puts functions in FileKt unless @file:JvmName names the class.
        if (before.chars().filter(c -> c == '{').count() == before.chars().filter(c -> c == '}').count()) { // top level
            Matcher jvmName = Pattern.compile("@file:JvmName\\(\"(\\w+)\"\\)").matcher(text);
            return jvmName.find() ? jvmName.group(1) : base + "Kt";
        }
        String owner = base, lastClass = base;
        // Otherwise the last declaration before the annotation decides. A named object owns it, a
        // class owns it, and a companion object gives the class declared before it, so class
        // Adapters { companion object { ... } } gives Adapters.
        for (Matcher d = Pattern.compile("\\b(?:companion\\s+object|object\\s+(\\w+)|class\\s+(\\w+))").matcher(before); d.find(); ) {
            if (d.group(2) != null) lastClass = d.group(2);
            owner = d.group(1) != null ? d.group(1) : lastClass;
        }
        return owner;
    }

    /** tv_title -> TvTitle */
    static String camel(String s) {
        StringBuilder b = new StringBuilder();
        // Empty pieces from doubled or edge underscores are dropped, and each piece keeps the case
        // of its other letters, so view_model and viewModel both give ViewModel.
        for (String p : s.split("_")) if (!p.isEmpty()) b.append(Character.toUpperCase(p.charAt(0))).append(p.substring(1));
        return b.toString();
    }

    /** tv_title -> tvTitle */
    static String field(String id) {
        String c = camel(id);
        // Only the first letter is lowered, so item__count gives itemCount.
        return Character.toLowerCase(c.charAt(0)) + c.substring(1);
    }

    static List<Element> children(Element e) {
        List<Element> l = new ArrayList<>();
        // Only element nodes are kept, which skips text, whitespace and comments between tags.
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element c) l.add(c);
        return l;
    }

    static List<Attr> attrs(Element e) {
        List<Attr> l = new ArrayList<>();
        // This is a copy of the attribute list, so callers may add or remove attributes while
        // looping over it.
        for (int i = 0; i < e.getAttributes().getLength(); i++) l.add((Attr) e.getAttributes().item(i));
        return l;
    }

    static void write(Path out, String cls, String text) throws IOException {
        // The path comes from the dotted name, so com.x.BR goes to out/com/x/BR.java, below a
        // marker header line.
        Path f = out.resolve(cls.replace('.', '/') + ".java");
        Files.createDirectories(f.getParent());
        Files.writeString(f, "// generated by tools/BindingGen.java\n" + text);
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        // Deepest paths come first, so each folder is already empty when it is deleted.
        try (Stream<Path> s = Files.walk(dir)) {
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
