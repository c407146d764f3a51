package com.dorradex.xxlc.application;

/**
 * Where the app finds the platform: the server address (one setting) and the pages the screens
 * open, all on that server. Here the server is the stand-in on this machine (stubs/server); the
 * system property {@code xxlc.server.port} picks another port than the default.
 */
public class Env {
    /** The server's address, for ApiFactory.init (XxlcApplication). */
    public static final String baseUrl = "http://127.0.0.1:" + Integer.getInteger("xxlc.server.port", 18089) + "/";

    /** The H5 site without a trailing slash; InviteActivity appends "/mobile/expand/invite_<id>/reg.html". */
    public static final String currentH5BaseUrl = baseUrl.substring(0, baseUrl.length() - 1);

    public static final String aboutUrl = baseUrl + "h5/about.html";
    /** ProjectDetail/ProjectUDetail append "_" + project id + "_" + user id. */
    public static final String agreementUrl = baseUrl + "h5/agreement";
    public static final String articleUrl = baseUrl + "h5/article.html";
    public static final String bankLimitUrl = baseUrl + "h5/bankLimit.html";
    public static final String complianceUrl = baseUrl + "h5/compliance.html";
    public static final String securityUrl = baseUrl + "h5/security.html";
    public static final String goldRuleUrl = baseUrl + "h5/goldRule.html";
    /** ProjectIntrodutionActivity appends the item id. */
    public static final String itemDescriptionUrl = baseUrl + "h5/itemDescription/";
    public static final String presellDescriptionUrl = baseUrl + "h5/presellDescription.html";
    public static final String longGuideImageUrl = baseUrl + "h5/guide.html";
    public static final String regProtocolUrl = baseUrl + "h5/regProtocol.html";
    public static final String registerAgreementUrl = baseUrl + "h5/riskAgreement.html";
    public static final String youAgreementUrl = baseUrl + "h5/youAgreement.html";
    public static final String surveyQuestionListUrl = baseUrl + "h5/survey.html";
    public static final String TRANSFER_AGREEMENT_URL = baseUrl + "h5/transferAgreement.html";
    public static final String TRANSFER_PROTOCOL_URL = baseUrl + "h5/transferProtocol.html";

    /** The app key of the customer-service chat (HelpActivity, GridAdapter). */
    public static final String pushAppSecret = "xxlcsobotappkey";
}
