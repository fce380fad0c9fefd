package app.resources8

/**
 * The report-issue item's resource source; its view model reads the provider of the implementation
 * it is given ([ResourceRepositoryImpl]).
 */
interface ReportIssuesMapper
