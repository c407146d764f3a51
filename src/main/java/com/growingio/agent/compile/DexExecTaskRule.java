/*
 * Rewrite rule that hands each node and the rule table's logger to
 * VdsRewriterAgent.rewriteDexExecTask and returns its result.
 */
package com.growingio.agent.compile;

import com.growingio.a.a.f_2;

class DexExecTaskRule extends RewriteRule {
    final RewriteRuleTable ruleTable;

    DexExecTaskRule(RewriteRuleTable ruleTable, boolean enabled) {
        super(enabled);
        this.ruleTable = ruleTable;
    }

    @Override
    public f_2 rewrite(f_2 node) {
        return VdsRewriterAgent.rewriteDexExecTask(node, this.ruleTable.logger);
    }
}
