package unnamed;

import java.security.Permission;

/**
 * Prevents all read operations.
 */
class ReadDenyingSecurityManager extends SecurityManager
{
	/**
	 * Only file read checks fail; every other permission check passes.
	 */
	@Override
	public void checkRead(String file)
	{
		throw new SecurityException("always fail");
	}

	@Override
	public void checkPermission(Permission permission)
	{
		// do nothing and allow everything
	}
}
