// Stand-in for Google+ sign-in (play-services-plus, not served by any registry): the API entry points; the API never connects, so nobody is signed in.
package com.google.android.gms.plus;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.plus.model.people.Person;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Unlike Google+ sign-in, getCurrentPerson and getAccountName always return null, and
 * clearDefaultAccount and revokeAccessAndDisconnect do nothing to any account. Every client built
 * for API is the proxy from unavailableClient, and PlusOptions carries no settings.
 */
public final class Plus {

    private static final Api.ClientKey<Api.Client> CLIENT_KEY = new Api.ClientKey<>();

    public static final Api<PlusOptions> API = new Api<>("Plus.API",
            new Api.AbstractClientBuilder<Api.Client, PlusOptions>() {
                @Override
                public Api.Client buildClient(Context context, Looper looper, ClientSettings settings, PlusOptions options,
                                              GoogleApiClient.ConnectionCallbacks callbacks,
                                              GoogleApiClient.OnConnectionFailedListener failedListener) {
                    return unavailableClient();
                }
            }, CLIENT_KEY);

    public static final Scope SCOPE_PLUS_LOGIN = new Scope("https://www.googleapis.com/auth/plus.login");

    public static final People PeopleApi = new People() {
        @Override
        public Person getCurrentPerson(GoogleApiClient client) {
            return null;
        }
    };

    public static final Account AccountApi = new Account() {
        @Override
        public String getAccountName(GoogleApiClient client) {
            return null;
        }

        @Override
        public void clearDefaultAccount(GoogleApiClient client) {
        }

        @Override
        public void revokeAccessAndDisconnect(GoogleApiClient client) {
        }
    };

    private Plus() {
    }

    /** A client that never connects: connect() reports nothing, every query answers false/0/null. */
    private static Api.Client unavailableClient() {
        return (Api.Client) Proxy.newProxyInstance(Plus.class.getClassLoader(), new Class<?>[]{Api.Client.class},
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        Class<?> type = method.getReturnType();
                        if (type == boolean.class) {
                            return false;
                        } else if (type == int.class) {
                            return 0;
                        } else if ("hashCode".equals(method.getName())) {
                            return System.identityHashCode(proxy);
                        } else if ("equals".equals(method.getName())) {
                            return proxy == args[0];
                        }
                        return null;
                    }
                });
    }

    public static final class PlusOptions implements Api.ApiOptions.Optional {

        private PlusOptions() {
        }

        public static Builder builder() {
            return new Builder();
        }

        public static final class Builder {
            public PlusOptions build() {
                return new PlusOptions();
            }
        }
    }
}
