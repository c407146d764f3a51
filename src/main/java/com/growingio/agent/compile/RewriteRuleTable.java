/*
 * Map from internal class names to rewrite rules, filled at construction with one rule each for
 * four build-tool classes, every rule sharing this table's logger and plugin name.
 */
package com.growingio.agent.compile;

import java.util.HashMap;

class RewriteRuleTable extends HashMap<String, RewriteRule> {
    final RewriteSession session;
    final AgentLogger logger;
    final String pluginName;

    RewriteRuleTable(RewriteSession session, AgentLogger logger, String pluginName) {
        this.session = session;
        this.logger = logger;
        this.pluginName = pluginName;
        put("com/android/dx/command/dexer/Main", new DexerMainRule(this, true));
        // Only this rule is created with false; the other three are created with true.
        put("com/android/ant/DexExecTask", new DexExecTaskRule(this, false));
        put("com/jayway/maven/plugins/android/phase08preparepackage/DexMojo",
                new DexMojoRule(this, true));
        put("java/lang/ProcessBuilder", new ProcessBuilderRule(this, true));
    }
}
