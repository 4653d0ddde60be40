/*
 * Supplies fixed quiz data by parsing JSON text held in this object with Gson: a quiz with its
 * info, configuration and questions, a community post, and a quiz result with a summary, a
 * leaderboard entry and per-question answers. Each read builds a new Gson and parses the text
 * again, so callers receive a fresh object every time and nothing is cached. readQuizResultHistory
 * reuses readQuizResult rather than holding its own text. Gson binds JSON keys to DTO fields by
 * name, and keys with no matching field are ignored, so what reaches the caller depends on the DTO
 * classes.
 */
package com.sylalix.mobile.quiz.data.dao

import com.google.gson.Gson
import com.sylalix.mobile.community.model.CommunityPost
import com.sylalix.mobile.quiz.data.dto.QuizResponse
import com.sylalix.mobile.quiz.data.dto.QuizResultResponse

object QuizDataSource {
    /**
     * Parses quizResponse into a QuizResponse; a mismatch between a JSON value and the field type
     * it binds to surfaces as a Gson exception rather than a null result.
     */
    fun readQuiz(): QuizResponse? {
        val gson = Gson()
        return gson.fromJson(quizResponse, QuizResponse::class.java)
    }
    /**
     * Parses the post text into a CommunityPost; the declared type is non-null, so a null from
     * Gson would fail at this return instead of reaching the caller.
     */
    fun readQuizPostObj(): CommunityPost {
        val gson = Gson()
        return gson.fromJson(mockQuizCommunityPostOb, CommunityPost::class.java)
    }
    /**
     * Parses quizResultJson into a QuizResultResponse, building a new object on each call.
     */
    fun readQuizResult(): QuizResultResponse? {
        val gson = Gson()
        return gson.fromJson(quizResultJson, QuizResultResponse::class.java)
    }

    /**
     * Returns the same data as readQuizResult, asserting it non-null, so a null parse result
     * throws NullPointerException here instead of being passed on.
     */
    fun readQuizResultHistory(): QuizResultResponse {
        val quizResult = readQuizResult()
        return quizResult!!
    }

    /**
     * Describes a single post: identifiers and counts such as postId and views are strings while
     * languageId and genreId are numbers, three image lists each hold one URL, several boolean
     * flags are set, quizState is ready, and who is a nested object holding only a name. Being
     * const, it is a compile-time constant.
     */
    private const val mockQuizCommunityPostOb = """{
          "postId": "1653042285978145354",
          "sourceId": "13",
          "languageId": 3,
          "actualLanguageId": 2,
          "genreId": 3,
          "categoryId": 2,
          "newsTypeId": "",
          "videoTypeId": "98",
          "bucketNum": "",
          "title": "27 महीने बाद अपने घर पहुंचे आज़म खान दिखे भावुक, देखिए पहली तस्वीर",
          "publishedDate": "",
          "genreName": "",
          "link": "",
          "imageUrl": "https://media.example/community/topic/20220520/50_87394_102445412_540x960.jpg",
          "imageUrlSmall": [
            "https://media.example/community/topic/20220520/50_87394_102445412_540x960.jpg"
          ],
          "imageUrlMedium": [
            "https://media.example/community/topic/20220520/50_87394_102445412_540x960.jpg"
          ],
          "imageUrlLarge": [
            "https://media.example/community/topic/20220520/50_87394_102445412_540x960.jpg"
          ],
          "thumbnails": [],
          "hot": false,
          "hideTime": true,
          "play": false,
          "save": true,
          "live": false,
          "directLink": false,
          "label": "",
          "keywords": "",
          "description": "",
          "simpleDescription": "",
          "descriptionElements": {},
          "views": "4",
          "answers": "",
          "quizState": "ready",
          "who": {
          "name": "Sample User"
          }
        }"""
    /**
     * Holds quizInfo (id, title, description, quizTime as a string and a list of instruction
     * lines), configuration (canInvite, startsAt and a single-entry reward list with currency
     * codes, amount as a string, expiredAt and type) and ten questions. Each question has exactly
     * four answers and no marked correct answer, unlike the result text below.
     */
    private val quizResponse = """{
  "quizInfo": {
    "id": "xyz",
    "title": "General Knowledge",
    "description": "General knowledge is information that has been accumulated over time through various mediums, sources. It excludes specialized learning that can only be obtained with extensive training and information confined to a single medium. ",
    "quizTime": "1",
    "instructions": [
      "Lorem ipsum dolor sit amet, consectetur adip elit. Arcu elementum posuere.",
      "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Arcu elementum posuerevdu.",
      "Lorem ipsum dolor sit amet, consecteturedc.",
      "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Arcu elementum posuere.",
      "Lorem ipsum dolor sit amet, consectetur adip elit. Arcu elementum posuere.",
      "Lorem ipsum dolor sit amet, consectetur."
    ]
  },
  "configuration": {
    "canInvite": false,
    "startsAt": 1654367400000,
    "reward": [
      {
        "iso4217CurrencyAlphabeticCode": "INR",
        "iso4217CurrencyNumericCode": "356",
        "iso639LocaleAlphabeticCode": "1",
        "amount": "1000",
        "expiredAt": 1654799400000,
        "type": "cash"
      }
    ]
  },
  "questions": [
    {
     "question": "Who are the actors in The Internship?",
      "answers": [
        "Ben Stiller, Jonah Hill",
        "Courteney Cox, Matt LeBlanc",
        "Kaley Cuoco, Jim Parsons",
        "Vince Vaughn, Owen Wilson"
      ]
    },
    {
      "question": "What is the capital of Spain?",
      "answers": [
        "Berlin",
        "Buenos Aires",
        "Madrid",
        "San Juan"
      ]
    },
    {
      "question": "What are the school colors of the University of Texas at Austin?",
      "answers": [
        "Black, Red",
        "Blue, Orange",
        "White, Burnt Orange",
        "White, Old gold, Gold"
      ]
    },
    {
      "question": "What is 70 degrees Fahrenheit in Celsius?",
      "answers": [
        "18.8889",
        "20",
        "21.1111",
        "158"
      ]
    },
    {
      "question": "When was Mahatma Gandhi born?",
      "answers": [
        "October 2, 1869",
        "December 15, 1872",
        "July 18, 1918",
        "January 15, 1929"
      ]
    },
    {
      "question": "How far is the moon from Earth?",
      "answers": [
        "7,918 miles (12,742 km)",
        "86,881 miles (139,822 km)",
        "238,400 miles (384,400 km)",
        "35,980,000 miles (57,910,000 km)"
      ]
    },
    {
      "question": "What is 65 times 52?",
      "answers": [
        "117",
        "3120",
        "3380",
        "3520"
      ]
    },
    {
      "question": "How tall is Mount Everest?",
      "answers": [
        "6,683 ft (2,037 m)",
        "7,918 ft (2,413 m)",
        "19,341 ft (5,895 m)",
        "29,029 ft (8,847 m)"
      ]
    },
    {
      "question": "When did The Avengers come out?",
      "answers": [
        "May 2, 2008",
        "May 4, 2012",
        "May 3, 2013",
        "April 4, 2014"
      ]
    },
    {
      "question": "What is 48,879 in hexidecimal?",
      "answers": [
        "0x18C1",
        "0xBEEF",
        "0xDEAD",
        "0x12D591"
      ]
    }
  ]
}"""

    /**
     * Holds a summary whose score, rank and earned values are preformatted strings, a leaderboard
     * given as one object rather than a list, and the same ten questions, each with correctIndex
     * and attemptedIndex. Those indexes run from 0 to 3 across four answers, so they read as
     * zero-based positions: in the second question correctIndex 2 points at the third answer while
     * attemptedIndex 1 points at the second.
     */
    private val quizResultJson = """{
        "summary": {
         "score": "07/10",
         "rank": "111/2000",
         "earned": "Rs. 150"
        },
        
         "leaderboard": 
         {
         "name": "John",
         "score": "8/10",
         "time": "2m 10s"
        },
     "questions": [
    {
      "question": "Who are the actors in The Internship?",
      "answers": [
        "Ben Stiller, Jonah Hill",
        "Courteney Cox, Matt LeBlanc",
        "Kaley Cuoco, Jim Parsons",
        "Vince Vaughn, Owen Wilson"
      ],
      "correctIndex": 3,
      "attemptedIndex": 3
      
    },
    {
      "question": "What is the capital of Spain?",
      "answers": [
        "Berlin",
        "Buenos Aires",
        "Madrid",
        "San Juan"
      ],
      "correctIndex": 2,
      "attemptedIndex": 1
    },
    {
      "question": "What are the school colors of the University of Texas at Austin?",
      "answers": [
        "Black, Red",
        "Blue, Orange",
        "White, Burnt Orange",
        "White, Old gold, Gold"
      ],
      "correctIndex": 2,
      "attemptedIndex": 2
    },
    {
      "question": "What is 70 degrees Fahrenheit in Celsius?",
      "answers": [
        "18.8889",
        "20",
        "21.1111",
        "158"
      ],
      "correctIndex": 2,
      "attemptedIndex": 3
    },
    {
      "question": "When was Mahatma Gandhi born?",
      "answers": [
        "October 2, 1869",
        "December 15, 1872",
        "July 18, 1918",
        "January 15, 1929"
      ],
      "correctIndex": 0,
      "attemptedIndex": 1
    },
    {
      "question": "How far is the moon from Earth?",
      "answers": [
        "7,918 miles (12,742 km)",
        "86,881 miles (139,822 km)",
        "238,400 miles (384,400 km)",
        "35,980,000 miles (57,910,000 km)"
      ],
      "correctIndex": 2,
      "attemptedIndex": 2
    },
    {
      "question": "What is 65 times 52?",
      "answers": [
        "117",
        "3120",
        "3380",
        "3520"
      ],
      "correctIndex": 2,
      "attemptedIndex": 2
    },
    {
      "question": "How tall is Mount Everest?",
      "answers": [
        "6,683 ft (2,037 m)",
        "7,918 ft (2,413 m)",
        "19,341 ft (5,895 m)",
        "29,029 ft (8,847 m)"
      ],
      "correctIndex": 3,
      "attemptedIndex": 1
    },
    {
      "question": "When did The Avengers come out?",
      "answers": [
        "May 2, 2008",
        "May 4, 2012",
        "May 3, 2013",
        "April 4, 2014"
      ],
      "correctIndex": 1,
      "attemptedIndex": 1
    },
    {
      "question": "What is 48,879 in hexidecimal?",
      "answers": [
        "0x18C1",
        "0xBEEF",
        "0xDEAD",
        "0x12D591"
      ],
      "correctIndex": 1,
      "attemptedIndex": 1
    }
  ]
 }"""
}
