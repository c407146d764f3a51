/*
 * Rewrite rule that forwards each node, with the rule table's logger and plugin name, to
 * VdsRewriterAgent.rewriteDexMojo and returns its result.
 */
package com.growingio.agent.compile;

import com.growingio.a.a.f_2;

class DexMojoRule extends RewriteRule {
    final RewriteRuleTable ruleTable;

    DexMojoRule(RewriteRuleTable ruleTable, boolean enabled) {
        super(enabled);
        this.ruleTable = ruleTable;
    }

    @Override
    public f_2 rewrite(f_2 node) {
        return VdsRewriterAgent.rewriteDexMojo(node, this.ruleTable.logger,
                this.ruleTable.pluginName);
    }
}
