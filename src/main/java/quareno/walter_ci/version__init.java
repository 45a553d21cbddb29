/*
 * Loads a Clojure namespace when this class is initialised. Field setup interns the symbols, the
 * step var and its metadata. Then load switches into the namespace, runs its loading function and
 * a transaction function, and binds step's metadata and root. The static block runs these in
 * order, inside namespace and loader thread bindings that are popped in a finally block.
 */
package quareno.walter_ci;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;

public class version__init {
    public static Var inNsVar;
    public static AFn nsSymbol;
    public static AFn coreNsSymbol;
    public static Var stepVar;
    public static AFn stepMeta;

    static {
        // Must run before load, which reads every field set here.
        __init0();

        clojure.lang.Compiler.pushNSandLoader(RT.classForName("quareno.walter_ci.version__init").getClassLoader());


        try {
            load();
        } catch (Exception e) { throw clojure.lang.Util.sneakyThrow(e); } finally{
            Var.popThreadBindings();
        }
    }

    public static void load() throws Exception {
        ((IFn) inNsVar.getRawRoot()).invoke(nsSymbol);
        ((IFn) (new version$loading__6737__auto____7959())).invoke();
        // nsSymbol is never clojure.core here, so the transaction always runs.
        if(!nsSymbol.equals(coreNsSymbol)) {
            LockingTransaction.runInTransaction(new version$fn__8050());
        }

        stepVar.setMeta((IPersistentMap) stepMeta);
        stepVar.bindRoot(new version$step());
    }

    public static void __init0() {
        inNsVar = RT.var("clojure.core", "in-ns");
        nsSymbol = Symbol.intern(null, "piotr-yuxuan.walter-ci.version");
        coreNsSymbol = Symbol.intern(null, "clojure.core");
        stepVar = RT.var("piotr-yuxuan.walter-ci.version", "step");
        // Unlike the other step vars, the arglists here record a single plain parameter named
        // config, with no destructuring.
        stepMeta = (AFn) RT.map(new Object[] { RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "config")) })), RT.keyword(null, "line"), 5, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "quareno/walter_ci/version.clj"});
    }
}
