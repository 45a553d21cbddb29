/*
 * Commits the staged changes in a directory and pushes them, reading identity and push credentials
 * from the :env map inside the config. The commit runs first, with user.name and user.email taken
 * from :github-actor and :walter-git-email, and the push starts only after the commit exits 0. A
 * non-zero exit from either raises ExceptionInfo, and checked exceptions from starting or waiting
 * on git are rethrown unchecked. A successful run returns true.
 */
package quareno.walter_ci;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Util;

import java.io.File;

public final class install$git_commit_and_push extends AFunction {
    public static final Keyword envKeyword = RT.keyword(null, "env");
    public static final Keyword walterGithubPasswordKeyword = RT.keyword(null, "walter-github-password");
    public static final Keyword githubActionPathKeyword = RT.keyword(null, "github-action-path");
    public static final Keyword walterGitEmailKeyword = RT.keyword(null, "walter-git-email");
    public static final Keyword githubActorKeyword = RT.keyword(null, "github-actor");

    public Object invoke(Object config, Object dir, Object commitMessage) {
        Object env = RT.get(config, envKeyword);
        try {
            // The git process inherits this process's standard streams, so its output shows in the
            // caller's log and waitFor only returns the exit code.
            if (new ProcessBuilder("git", "-c", "user.name=" + RT.get(env, githubActorKeyword), "-c", "user.email=" + RT.get(env, walterGitEmailKeyword), "commit", "-m", (String) commitMessage).directory(new File((String) dir)).inheritIO().start().waitFor() != 0) {
                throw new ExceptionInfo("git commit failed", RT.map());
            }
            // An empty value for the host's extraheader setting clears any extra header configured
            // for it, so credentials for this push come from the GIT_ASKPASS program instead.
            ProcessBuilder push = new ProcessBuilder("git", "-c", "http.https://github.com/.extraheader=", "push").directory(new File((String) dir)).inheritIO();
            // The askpass script is resolved under :github-action-path, and the password below is
            // put only into the push's environment, not the commit's.
            push.environment().put("GIT_ASKPASS", new File((String) RT.get(env, githubActionPathKeyword), "resources/askpass.sh").getPath());
            push.environment().put("WALTER_GITHUB_PASSWORD", (String) RT.get(env, walterGithubPasswordKeyword));
            if (push.start().waitFor() != 0) {
                throw new ExceptionInfo("git push failed", RT.map());
            }
            return Boolean.TRUE;
        } catch (Exception e) {
            throw Util.sneakyThrow(e);
        }
    }
}
