CREATE TABLE cms_joa (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	joa_title VARCHAR(500),
	joa_title_english VARCHAR(500),
	joa_author VARCHAR(500),
	joa_summary TEXT,
	joa_url VARCHAR(500),
	joa_column VARCHAR(500),
	joa_status VARCHAR(500),
	joa_issue_year VARCHAR(500),
	joa_issue_month VARCHAR(500)
) DEFAULT CHARSET=utf8mb4;
