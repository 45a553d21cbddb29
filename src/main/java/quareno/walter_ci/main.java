/*
 * Entry point that runs the pipeline steps in order against one config map built from the
 * environment. It loads the four step namespaces and runs the install step first; when that step
 * has just installed the workflow it prints a notice and stops, otherwise it runs version,
 * lein-test and lein-deploy in sequence. A step that throws ends the run before any later step.
 */
package quareno.walter_ci;

import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.PersistentHashMap;
import clojure.lang.RT;
import clojure.lang.Var;

import java.util.HashMap;
import java.util.Map;

public class main {
    public static final Var installStepVar = RT.var("piotr-yuxuan.walter-ci.install", "step");
    public static final Var versionStepVar = RT.var("piotr-yuxuan.walter-ci.version", "step");
    public static final Var leinTestStepVar = RT.var("piotr-yuxuan.walter-ci.lein-test", "step");
    public static final Var leinDeployStepVar = RT.var("piotr-yuxuan.walter-ci.lein-deploy", "step");
    public static final Keyword envKeyword = RT.keyword(null, "env");
    public static final Keyword justInstalledKeyword = RT.keyword(null, "just-installed");

    public static void main(String[] args) throws Exception {
        Map<Object, Object> env = new HashMap<>();
        for (Map.Entry<String, String> variable : System.getenv().entrySet()) {
            // Names are lowercased and underscores become dashes, so GITHUB_WORKSPACE becomes
            // :github-workspace.
            env.put(RT.keyword(null, variable.getKey().toLowerCase().replace('_', '-')), variable.getValue());
        }
        Object config = RT.map(envKeyword, PersistentHashMap.create(env));
        for (String ns : new String[] { "install", "version", "lein_test", "lein_deploy" }) {
            // Loading each namespace's init class defines its vars, so the step vars above have
            // roots before they are invoked.
            Class.forName("quareno.walter_ci." + ns + "__init");
        }
        // Identity comparison works here because keywords are interned.
        if (((IFn) installStepVar.getRawRoot()).invoke(config) == justInstalledKeyword) {
            System.out.println("walter-ci is just installed: its push has started another build.");
            return;
        }
        ((IFn) versionStepVar.getRawRoot()).invoke(config);
        ((IFn) leinTestStepVar.getRawRoot()).invoke(config);
        ((IFn) leinDeployStepVar.getRawRoot()).invoke(config);
        System.out.println("walter-ci: all done.");
    }
}
