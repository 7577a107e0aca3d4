/*
 * Stand-in for Google Play services' Google+ API (not the real library, and no Google service is
 * reached): the device's default account is held here. Only a test's own call (or the launcher's)
 * names it, with setContaPadrao; clearDefaultAccount forgets it.
 */
package com.google.android.gms.plus;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.plus.model.people.Person;

public final class Plus {

    public static final Api API = new Api();
    public static final Scope SCOPE_PLUS_LOGIN = new Scope("https://www.googleapis.com/auth/plus.login");
    public static final People PeopleApi = new People();
    public static final Account AccountApi = new Account();

    private static Person pessoa;
    private static String conta;

    private Plus() {
    }

    public static synchronized void setContaPadrao(Person p, String nomeDaConta) {
        pessoa = p;
        conta = nomeDaConta;
    }

    public static synchronized Person getContaPadrao() {
        return pessoa;
    }

    public static final class People {
        public Person getCurrentPerson(GoogleApiClient client) {
            return client.isConnected() ? getContaPadrao() : null;
        }
    }

    public static final class Account {
        public String getAccountName(GoogleApiClient client) {
            synchronized (Plus.class) {
                return client.isConnected() ? conta : null;
            }
        }

        public void clearDefaultAccount(GoogleApiClient client) {
            setContaPadrao(null, null);
        }
    }
}
