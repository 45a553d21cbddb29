/*
 * Loads a Clojure namespace into the runtime when this class is initialised. Field setup interns
 * every symbol, keyword, var and metadata map the load needs. Then load switches into the
 * namespace, runs its loading and transaction functions, and binds three vars: a commit-and-push
 * function, a Config value describing required environment strings, and a step function. The
 * static block fixes that order and wraps load in namespace and class-loader thread bindings.
 */
package quareno.walter_ci;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;

public class install__init {
    public static Var inNsVar;
    public static AFn nsSymbol;
    public static AFn coreNsSymbol;
    public static Var gitCommitAndPushVar;
    public static AFn gitCommitAndPushMeta;
    public static Var configVar;
    public static AFn configMeta;
    /**
     * Keywords are interned with a null namespace, so they are unqualified, and equal names share
     * one instance.
     */
    public static Keyword mapKeyword;
    public static Keyword envKeyword;
    public static Keyword githubActionPathKeyword;
    /**
     * Holds the clojure.core string? var. load reads its root, not the var itself, so Config
     * embeds the predicate function that is current at load time.
     */
    public static Var stringPredicateVar;
    public static Keyword walterGithubPasswordKeyword;
    public static Keyword githubWorkspaceKeyword;
    public static Keyword walterGitEmailKeyword;
    public static Keyword githubActorKeyword;
    public static Var stepVar;
    public static AFn stepMeta;

    static {
        // Must come first, because load reads every field filled here, and each would still be
        // null otherwise.
        __init0();

        // Pushes thread bindings for the current namespace and the loader, so the in-ns call
        // inside load changes a thread-local binding rather than a global one. The matching pop is
        // in the finally block.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("quareno.walter_ci.install__init").getClassLoader());


        // A static initialiser cannot declare checked exceptions, so sneakyThrow rethrows them
        // unwrapped.
        try {
            load();
        } catch (Exception e) { throw clojure.lang.Util.sneakyThrow(e); } finally{
            // Runs even when load throws, so the bindings pushed above never stay on the thread.
            Var.popThreadBindings();
        }
    }

    public static void load() throws Exception {
        ((IFn) inNsVar.getRawRoot()).invoke(nsSymbol);
        ((IFn) (new install$loading__6737__auto____7947())).invoke();
        // The two symbols are distinct constants, so for this namespace the transaction always
        // runs.
        if(!nsSymbol.equals(coreNsSymbol)) {
            LockingTransaction.runInTransaction(new install$fn__7949());
        }

        // Metadata is set before the root is bound. It carries the arglists destructuring form and
        // the source location.
        gitCommitAndPushVar.setMeta((IPersistentMap) gitCommitAndPushMeta);
        gitCommitAndPushVar.bindRoot(new install$git_commit_and_push());

        configVar.setMeta((IPersistentMap) configMeta);
        // The root is nested vector data: [:map [:env [:map [:github-action-path f]
        // [:walter-github-password f] [:github-workspace f] [:walter-git-email f] [:github-actor
        // f]]]]. Here f is the string? function captured at this moment, so redefining string?
        // later leaves Config unchanged.
        configVar.bindRoot(Tuple.create(mapKeyword, Tuple.create(envKeyword, Tuple.create(mapKeyword, Tuple.create(githubActionPathKeyword, stringPredicateVar.getRawRoot()), Tuple.create(walterGithubPasswordKeyword, stringPredicateVar.getRawRoot()), Tuple.create(githubWorkspaceKeyword, stringPredicateVar.getRawRoot()), Tuple.create(walterGitEmailKeyword, stringPredicateVar.getRawRoot()), Tuple.create(githubActorKeyword, stringPredicateVar.getRawRoot())))));

        stepVar.setMeta((IPersistentMap) stepMeta);
        stepVar.bindRoot(new install$step());
    }

    public static void __init0() {
        inNsVar = RT.var("clojure.core", "in-ns");
        nsSymbol = Symbol.intern(null, "piotr-yuxuan.walter-ci.install");
        coreNsSymbol = Symbol.intern(null, "clojure.core");
        gitCommitAndPushVar = RT.var("piotr-yuxuan.walter-ci.install", "git-commit-and-push");
        // Arglists record one arity. Its first parameter is a map whose env entry is destructured
        // for four keys, followed by dir and commit-message.
        gitCommitAndPushMeta = (AFn) RT.map(new Object[] { RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(RT.map(new Object[] { RT.map(new Object[] { RT.keyword(null, "keys"), Tuple.create(Symbol.intern(null, "walter-github-password"), Symbol.intern(null, "github-action-path"), Symbol.intern(null, "walter-git-email"), Symbol.intern(null, "github-actor")) }), RT.keyword(null, "env") }), Symbol.intern(null, "dir"), Symbol.intern(null, "commit-message")) })), RT.keyword(null, "line"), 6, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "quareno/walter_ci/install.clj"});
        configVar = RT.var("piotr-yuxuan.walter-ci.install", "Config");
        configMeta = (AFn) RT.map(RT.keyword(null, "line"), 25, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "quareno/walter_ci/install.clj");
        mapKeyword = RT.keyword(null, "map");
        envKeyword = RT.keyword(null, "env");
        githubActionPathKeyword = RT.keyword(null, "github-action-path");
        stringPredicateVar = RT.var("clojure.core", "string?");
        walterGithubPasswordKeyword = RT.keyword(null, "walter-github-password");
        githubWorkspaceKeyword = RT.keyword(null, "github-workspace");
        walterGitEmailKeyword = RT.keyword(null, "walter-git-email");
        githubActorKeyword = RT.keyword(null, "github-actor");
        stepVar = RT.var("piotr-yuxuan.walter-ci.install", "step");
        // Arglists record one arity. It takes a map whose env entry is destructured for
        // github-workspace and github-action-path, and the whole argument is also bound as config.
        stepMeta = (AFn) RT.map(new Object[] { RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(RT.map(new Object[] { RT.map(new Object[] { RT.keyword(null, "keys"), Tuple.create(Symbol.intern(null, "github-workspace"), Symbol.intern(null, "github-action-path")) }), RT.keyword(null, "env"), RT.keyword(null, "as"), Symbol.intern(null, "config") })) })), RT.keyword(null, "line"), 34, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "quareno/walter_ci/install.clj"});
    }
}
