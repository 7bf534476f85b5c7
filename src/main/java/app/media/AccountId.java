package app.media;

import java.util.Objects;

public final class AccountId {
    public AccountProvider provider;
    public String id;

    @Override
    public final boolean equals(Object object) {
        if(this == object) {
            return true;
        }

        if(object == null) {
            return false;
        }

        if(AccountId.class != object.getClass()) {
            return false;
        }

        // id must be non-null on this side and is compared by String value. provider is compared
        // with its own equals.
        AccountId other = (AccountId) object;
        if(!this.provider.equals(other.provider)) {
            return false;
        }

        if(!this.id.equals(other.id)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes the same two fields equals uses.
        return Objects.hash(new Object[]{this.provider, this.id});
    }
}
