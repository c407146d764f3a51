/*
 * Rewrite rule that hands each node and the rule table's logger to
 * VdsRewriterAgent.rewriteProcessBuilder, returning its result.
 */
package com.growingio.agent.compile;

import com.growingio.a.a.f_2;

class ProcessBuilderRule extends RewriteRule {
    final RewriteRuleTable ruleTable;

    ProcessBuilderRule(RewriteRuleTable ruleTable, boolean enabled) {
        super(enabled);
        this.ruleTable = ruleTable;
    }

    @Override
    public f_2 rewrite(f_2 node) {
        return VdsRewriterAgent.rewriteProcessBuilder(node, this.ruleTable.logger);
    }
}
