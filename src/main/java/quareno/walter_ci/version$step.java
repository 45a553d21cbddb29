/*
 * Reads project.clj from the workspace and returns the project version: read-string parses only
 * the first form of the file, and its third element is printed and returned.
 */
package quareno.walter_ci;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

import java.io.File;

public final class version$step extends AFunction {
    public static final Var slurpVar = RT.var("clojure.core", "slurp");
    public static final Var readStringVar = RT.var("clojure.core", "read-string");
    public static final Var printlnVar = RT.var("clojure.core", "println");
    public static final Keyword envKeyword = RT.keyword(null, "env");
    public static final Keyword githubWorkspaceKeyword = RT.keyword(null, "github-workspace");

    public Object invoke(Object config) {
        Object project = ((IFn) readStringVar.getRawRoot()).invoke(((IFn) slurpVar.getRawRoot()).invoke(new File((String) RT.get(RT.get(config, envKeyword), githubWorkspaceKeyword), "project.clj")));
        // For a form (defproject fixture "0.1.0" ...), the third element is the string "0.1.0".
        Object version = RT.third(project);
        ((IFn) printlnVar.getRawRoot()).invoke(version);
        return version;
    }
}
