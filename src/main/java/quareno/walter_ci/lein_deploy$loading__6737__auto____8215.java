/*
 * Prepares the lein-deploy namespace by referring clojure.core into it, with Compiler.LOADER bound
 * to this class's loader during the call and popped in finally even when refer throws.
 */
package quareno.walter_ci;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

public final class lein_deploy$loading__6737__auto____8215 extends AFunction {
    public static final Var referVar = RT.var("clojure.core", "refer");
    public static final AFn coreNsSymbol = Symbol.intern(null, "clojure.core");

    public Object invoke() {
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, this.getClass().getClassLoader()));
        try {
            return ((IFn) referVar.getRawRoot()).invoke(coreNsSymbol);
        } finally {
            Var.popThreadBindings();
        }
    }
}
