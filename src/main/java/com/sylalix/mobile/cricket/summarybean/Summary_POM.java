package com.sylalix.mobile.cricket.summarybean;

import java.io.Serializable;

public class Summary_POM implements Serializable {
}
