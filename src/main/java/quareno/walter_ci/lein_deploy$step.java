package quareno.walter_ci;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Util;

import java.io.File;

/**
 * Runs lein deploy in the :github-workspace directory from the config's :env map, sending its
 * output and errors to this process's streams. It returns null on exit code 0; a non-zero exit
 * raises ExceptionInfo, and checked exceptions from starting or waiting are rethrown unchecked.
 */
public final class lein_deploy$step extends AFunction {
    public static final Keyword envKeyword = RT.keyword(null, "env");
    public static final Keyword githubWorkspaceKeyword = RT.keyword(null, "github-workspace");

    public Object invoke(Object config) {
        Object githubWorkspace = RT.get(RT.get(config, envKeyword), githubWorkspaceKeyword);
        try {
            Process process = new ProcessBuilder("lein", "deploy").directory(new File((String) githubWorkspace)).redirectOutput(ProcessBuilder.Redirect.INHERIT).redirectError(ProcessBuilder.Redirect.INHERIT).start();
            // Closing the child's stdin at once means any prompt from lein reads end of input
            // rather than waiting on this process.
            process.getOutputStream().close();
            if (process.waitFor() != 0) {
                throw new ExceptionInfo("lein deploy failed: the deploy failed", RT.map());
            }
            return null;
        } catch (Exception e) {
            throw Util.sneakyThrow(e);
        }
    }
}
