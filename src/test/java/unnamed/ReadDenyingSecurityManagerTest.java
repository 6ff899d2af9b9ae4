/*
 * Calls the manager's checks directly, without installing it: a read check throws
 * SecurityException while an exit permission check returns normally.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class ReadDenyingSecurityManagerTest
{
    @Test
    void deniesReadsAndAllowsTheRest()
    {
        ReadDenyingSecurityManager manager = new ReadDenyingSecurityManager();

        assertThrows(SecurityException.class, () -> manager.checkRead("res/page.txt"));
        manager.checkPermission(new RuntimePermission("exitVM"));
    }
}
