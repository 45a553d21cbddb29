/*
 * Installs the workflow file into a checked-out repository and commits it only when it changed.
 * invoke validates the config against the Config schema, copies resources/walter-ci.yml from the
 * action path to .github/workflows/walter-ci.yml in the workspace, stages it, and asks git whether
 * the staged file differs from HEAD. No difference returns :already-installed; otherwise
 * git-commit-and-push commits and pushes it and :just-installed is returned.
 */
package quareno.walter_ci;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public final class install$step extends AFunction {
    public static final Var validateVar = RT.var("malli.core", "validate");
    public static final Var explainVar = RT.var("malli.core", "explain");
    public static final Var configVar = RT.var("piotr-yuxuan.walter-ci.install", "Config");
    public static final Var prnVar = RT.var("clojure.core", "prn");
    public static final Var gitCommitAndPushVar = RT.var("piotr-yuxuan.walter-ci.install", "git-commit-and-push");
    public static final Keyword envKeyword = RT.keyword(null, "env");
    public static final Keyword githubWorkspaceKeyword = RT.keyword(null, "github-workspace");
    public static final Keyword githubActionPathKeyword = RT.keyword(null, "github-action-path");
    public static final Keyword alreadyInstalledKeyword = RT.keyword(null, "already-installed");
    public static final Keyword justInstalledKeyword = RT.keyword(null, "just-installed");
    public static final String workflowPath = ".github/workflows/walter-ci.yml";

    public Object invoke(Object config) {
        // Validation comes before any file is touched, so a bad config prints malli's explanation
        // and throws without creating .github.
        if (!RT.booleanCast(((IFn) validateVar.getRawRoot()).invoke(configVar.getRawRoot(), config))) {
            ((IFn) prnVar.getRawRoot()).invoke(((IFn) explainVar.getRawRoot()).invoke(configVar.getRawRoot(), config));
            throw new ExceptionInfo("Invalid config", RT.map());
        }
        Object env = RT.get(config, envKeyword);
        File workspace = new File((String) RT.get(env, githubWorkspaceKeyword));
        File workflow = new File(workspace, workflowPath);
        try {
            // Creates .github/workflows when absent; if it still cannot exist, the copy below
            // throws.
            workflow.getParentFile().mkdirs();
            // REPLACE_EXISTING overwrites an older workflow, so every run restages the current
            // template.
            Files.copy(new File((String) RT.get(env, githubActionPathKeyword), "resources/walter-ci.yml").toPath(), workflow.toPath(), StandardCopyOption.REPLACE_EXISTING);
            if (new ProcessBuilder("git", "add", workflowPath).directory(workspace).inheritIO().start().waitFor() != 0) {
                throw new ExceptionInfo("git add failed", RT.map());
            }
            // With --quiet, git diff exits 0 when the staged workflow matches HEAD and 1 when it
            // differs: a first run exits 1 and goes on to commit, a second run exits 0 and returns
            // early.
            if (new ProcessBuilder("git", "diff", "--cached", "--quiet", "--", workflowPath).directory(workspace).inheritIO().start().waitFor() == 0) {
                return alreadyInstalledKeyword;
            }
        } catch (Exception e) {
            throw Util.sneakyThrow(e);
        }
        ((IFn) gitCommitAndPushVar.getRawRoot()).invoke(config, workspace.getPath(), "Install " + workflowPath);
        return justInstalledKeyword;
    }
}
