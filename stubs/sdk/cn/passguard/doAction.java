// Stand-in for doAction of the PassGuard secure keyboard SDK (cn.passguard), which no registry
// serves: the callback run when the keyboard shows or hides.
package cn.passguard;

public interface doAction {
    void doActionFunction();
}
