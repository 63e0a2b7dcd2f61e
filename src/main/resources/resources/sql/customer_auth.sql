CREATE TABLE customer_auth (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	customer_id BIGINT,
	last_name VARCHAR(500),
	first_name VARCHAR(500),
	company VARCHAR(500),
	department VARCHAR(500),
	social_title VARCHAR(500),
	medical_title VARCHAR(500),
	areas_expertise VARCHAR(500),
	clinical_time VARCHAR(30),
	supplement TEXT,
	auth_date DATETIME,
	state INT
) DEFAULT CHARSET=utf8mb4;
