/*
 * Value key for the account map, compared and hashed by id. Because of replaces null, the id is
 * never null, so equals and hashCode cannot throw on it.
 */
package sdk.autopilot.internal.core.service;

/**
 * Names an account; null and "" name the default account.
 */
public final class AccountKey
{
    private final String id;

    private AccountKey(String id)
    {
        this.id = id;
    }

    public static AccountKey of(String id)
    {
        return new AccountKey(id == null ? "" : id);
    }

    @Override
    public boolean equals(Object o)
    {
        return o instanceof AccountKey && ((AccountKey) o).id.equals(id);
    }

    @Override
    public int hashCode()
    {
        return id.hashCode();
    }
}
