/*
 * Rewrite rule that passes each node and the rule table's logger to
 * VdsRewriterAgent.rewriteDexerMain and returns its result.
 */
package com.growingio.agent.compile;

import com.growingio.a.a.f_2;

class DexerMainRule extends RewriteRule {
    final RewriteRuleTable ruleTable;

    DexerMainRule(RewriteRuleTable ruleTable, boolean enabled) {
        super(enabled);
        this.ruleTable = ruleTable;
    }

    @Override
    public f_2 rewrite(f_2 node) {
        return VdsRewriterAgent.rewriteDexerMain(node, this.ruleTable.logger);
    }
}
