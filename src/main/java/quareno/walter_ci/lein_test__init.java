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
import java.util.concurrent.Callable;

public class lein_test__init {
    public static Var inNsVar;
    public static AFn nsSymbol;
    public static AFn coreNsSymbol;
    public static Var stepVar;
    public static AFn stepMeta;

    static {
        __init0();

        clojure.lang.Compiler.pushNSandLoader(RT.classForName("quareno.walter_ci.lein_test__init").getClassLoader());


        try {
            load();
        } finally{
            Var.popThreadBindings();
        }
    }

    public static void load() {
        ((IFn) inNsVar.getRawRoot()).invoke(nsSymbol);
        ((IFn) (new lein_test$loading__6737__auto____8053())).invoke();
        if(!((Symbol) (Object) nsSymbol).equals(coreNsSymbol)) {
            LockingTransaction.runInTransaction((Callable) (Object) (new lein_test$fn__8208()));
        }

        Var stepVar = lein_test__init.stepVar;
        ((Var) stepVar).setMeta((IPersistentMap) stepMeta);
        ((Var) stepVar).bindRoot((IFn) (new lein_test$step()));
    }

    public static void __init0() {
        inNsVar = (Var) RT.var("clojure.core", "in-ns");
        nsSymbol = (AFn) (Object) Symbol.intern((Object) null, "piotr-yuxuan.walter-ci.lein-test");
        coreNsSymbol = (AFn) (Object) Symbol.intern((Object) null, "clojure.core");
        stepVar = (Var) RT.var("piotr-yuxuan.walter-ci.lein-test", "step");
        stepMeta = (AFn) RT.map(new Object[] { RT.keyword((Object) null, "arglists"), (Object) PersistentList.create(Arrays.asList(new Object[] { Tuple.create(RT.map(new Object[] { RT.map(new Object[] { RT.keyword((Object) null, "keys"), Tuple.create(Symbol.intern((Object) null, "github-workspace")) }), RT.keyword((Object) null, "env") })) })), RT.keyword((Object) null, "line"), 5, RT.keyword((Object) null, "column"), 1, RT.keyword((Object) null, "file"), (Object) "quareno/walter_ci/lein_test.clj"});
    }
}
