// Stand-in for Google+ sign-in (play-services-plus, not served by any registry): the people API.
package com.google.android.gms.plus;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.data.AbstractDataBuffer;
import com.google.android.gms.plus.model.people.Person;

public interface People {

    Person getCurrentPerson(GoogleApiClient client);

    interface LoadPeopleResult extends Result {
        AbstractDataBuffer<Person> getPersonBuffer();
    }
}
