package com.sylalix.mobile.cricket.cricketbean;

import java.io.Serializable;

public class Teams implements Serializable {
}
