/*
 * Getters and setters for user entries keyed by UUID and a separate id set.
 */
package unnamed;

import java.util.Map;
import java.util.Set;
import java.util.UUID;

public interface UserRegistry {

	Map<UUID, UserEntry> getUsers();

	Set<UUID> getUserIds();

	void setUsers(Map<UUID, UserEntry> users);

	void setUserIds(Set<UUID> userIds);
}
